/*
 * Turns static calls, which may come from a non-UI thread, into messages for a handler built in
 * the constructor. The purchase and score work then runs on the thread that created the helper.
 * updateScore and showGoogleGameServices both end up starting MainActivity with the score.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.belralix.jnihelper.JniHelper;

public class JniHelperInstance extends JniHelper {
	private static final int REQUEST_PURCHASE = 1000;
	private static final int REQUEST_GAME_SERVICES = 2000;
	
	public JniHelperInstance(Activity activity) {
		super(activity);
		
		// A Handler built with no arguments binds to the Looper of the constructing thread. The
		// static senders throw NullPointerException until this constructor has run.
		_handler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case REQUEST_PURCHASE:
					_billingLib.requestPurchase((String)msg.obj);
					Log.d("RuneCode", "REQUEST_PURCHASE... OK");
					break;
				case REQUEST_GAME_SERVICES:
					GameServicesArg arg = (GameServicesArg) msg.obj;
					// REQUEST_GAME_SERVICES is passed as the request code, so the owner activity
					// gets it back in its activity-result callback.
					Intent myIntent = new Intent(_activity, MainActivity.class);
					myIntent.putExtra("SCORE", arg.score);
					_activity.startActivityForResult(myIntent, REQUEST_GAME_SERVICES);
					Log.d("RuneCode", "REQUEST_GAME_SERVICES... OK");
					break;
				default:
					break;
				}
			}
			
		};
		
	}
	
	public static void requestPurchase(String id) {
		Message msg = new Message();
		msg.what = REQUEST_PURCHASE;
		msg.obj = id;
		_handler.sendMessage(msg);
	}

	public static void updateScore(int score) {
		GameServicesArg arg = new GameServicesArg();
		arg.score = score;
		Message msg = new Message();
		msg.what = REQUEST_GAME_SERVICES;
		msg.obj = arg;
		_handler.sendMessage(msg);
	}

	public static void showGoogleGameServices(int score, int level, int item, int hp, int life, int mp) {
		updateScore(score);
	}
}
