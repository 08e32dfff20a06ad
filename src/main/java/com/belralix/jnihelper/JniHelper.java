/*
 * Bridges native game code to Android services. The constructor stores the activity in a static
 * field, and every static helper uses it for vibration, finishing, opening URLs and starting
 * intents. initialize creates the billing object. Purchase results go back to native code through
 * handlePurchaseResponse.
 */
package com.belralix.jnihelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;

import com.example.dungeons.Dungeons;

public class JniHelper {
	protected static Handler _handler;
	
	/**
	 * This field is static and each constructor call overwrites it, so the helpers act on the most
	 * recently constructed owner. Before any construction they throw NullPointerException.
	 */
	protected static Activity _activity = null;
	
	protected Dungeons _billingLib = null;
	
	public JniHelper(Activity activity) {
		_activity = activity;
	}
	
	public void initialize(String base64EncodedPublicKey) {
		_billingLib = new Dungeons();
		_billingLib.init(base64EncodedPublicKey);
	}
	
	public static Activity getOwnerActivity() {
		return _activity;
	}

	public static void vibrate(long val) {
		Vibrator myVib = (Vibrator) _activity.getSystemService(Context.VIBRATOR_SERVICE);
		myVib.vibrate(val);
	}

	public static void cancelVibrate() {
		Vibrator myVib = (Vibrator) _activity.getSystemService(Context.VIBRATOR_SERVICE);
		myVib.cancel();
	}

	public static void appFinish() {
		_activity.finish();
	}

	public static void loadWeb(String url) {
		Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
		_activity.startActivity(browserIntent);
	}
	
	public static void updateScore(int score) {};
	
	public static void requestPurchase(String id) {};

	public static void showGoogleGameServices(int score, int level, int item, int hp, int life, int mp) {};
	
	public static void handlePurchaseResponse(String data) {
		nativePurchaseResponse(data);
	}
	
	private static native void nativePurchaseResponse(String data);
}
