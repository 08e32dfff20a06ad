/*
 * Checks that the launched Cocos2dxActivity answers the game's JniHelper calls through the
 * platform. It checks the top ad banner window, vibration, finishing, opening a URL, and starting
 * the game-services screen. It also checks that a purchase the stub store refuses reaches the game
 * as an empty string. Each test gets a freshly set-up activity, and the main looper is idled
 * wherever work may be posted to it.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belralix.jnihelper.JniHelper;

import java.util.List;

import net.daum.adam.publisher.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxActivityTest {
	private ActivityController<Cocos2dxActivity> _controller;
	private Cocos2dxActivity _activity;

	@Before
	public void launch() {
		_controller = Robolectric.buildActivity(Cocos2dxActivity.class).setup();
		_activity = _controller.get();
		// Idling runs whatever the activity posted to the main thread during setup, so the
		// assertions see its finished state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startAddsTopBannerPanel() {
		assertNotNull(_activity._jniHelper);
		assertSame(_activity, JniHelper.getOwnerActivity());
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(_activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
		// The banner is expected to be the last view added to the window manager.
		View banner = views.get(views.size() - 1);
		assertTrue(banner instanceof AdView);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) banner.getLayoutParams();
		assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, params.type);
		assertEquals(Gravity.TOP, params.gravity);
		// A nonzero result means the not-focusable bit is set, so the panel does not take key
		// focus from the game.
		assertNotEquals(0, params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		// Cycling pause, resume, stop and destroy checks that the lifecycle runs through without
		// throwing while the banner is attached.
		_controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void vibrateForGivenTimeUntilCanceled() {
		JniHelper.vibrate(300);
		ShadowVibrator vibrator = shadowOf((Vibrator) _activity.getSystemService(Context.VIBRATOR_SERVICE));
		assertTrue(vibrator.isVibrating());
		assertEquals(300, vibrator.getMilliseconds());
		JniHelper.cancelVibrate();
		assertFalse(vibrator.isVibrating());
	}

	@Test
	public void appFinishFinishesActivity() {
		JniHelper.appFinish();
		assertTrue(_activity.isFinishing());
	}

	@Test
	public void loadWebViewsUrl() {
		JniHelper.loadWeb("https://example.com/help");
		Intent intent = shadowOf(_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/help"), intent.getData());
	}

	@Test
	public void scoreOpensGameServicesForResult() {
		JniHelperInstance.updateScore(42);
		// updateScore(42) and then showGoogleGameServices with 7 as its first argument are
		// expected to start the screen twice. The loop expects them in start order, first with
		// SCORE 7 and then with SCORE 42, both for request code 2000.
		JniHelperInstance.showGoogleGameServices(7, 1, 2, 3, 4, 5);
		shadowOf(Looper.getMainLooper()).idle();
		for (int score : new int[] {7, 42}) {
			ShadowActivity.IntentForResult started = shadowOf(_activity).getNextStartedActivityForResult();
			assertEquals(MainActivity.class.getName(), started.intent.getComponent().getClassName());
			assertEquals(2000, started.requestCode);
			assertEquals(score, started.intent.getIntExtra("SCORE", -1));
		}
	}

	@Test
	public void unpaidPurchaseAnswersGameEmpty() {
		// The stub store answers every request as canceled with no data, so exactly one empty
		// string is expected to reach the game.
		JniHelperInstance.requestPurchase("potion");
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> received = ShadowLog.getLogsForTag(ShadowJniHelper.TAG);
		assertEquals(1, received.size());
		assertEquals("", received.get(0).msg);
	}
}
