/*
 * Hosts the native game in a NativeActivity and places a banner ad over it. onCreate builds the
 * JNI helper with the billing key. It then posts work to the decor view that creates and
 * configures the AdView and adds it to the window manager as a separate panel window. The
 * lifecycle callbacks pass resume and pause on to the banner, and on destroy they remove its
 * window before destroying it.
 */
package org.cocos2dx.cpp;

import android.app.NativeActivity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import net.daum.adam.publisher.AdView;
import net.daum.adam.publisher.AdView.AnimationType;
import net.daum.adam.publisher.impl.AdError;

public class Cocos2dxActivity extends NativeActivity {
	private Cocos2dxActivity _activity;
	public JniHelperInstance _jniHelper;
	private static final String PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	private RelativeLayout relativeLayout = null;
	protected void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);   //necessary!

	    _activity = this;
	    _jniHelper = new JniHelperInstance(this);
	    _jniHelper.initialize(PUBLIC_KEY);

		relativeLayout = new RelativeLayout(this);
		// Attach the banner as a separate panel window on top of the native view
		getWindow().getDecorView().post(new Runnable() {
		  public void run() {
			  // This runs from the decor view's message queue after onCreate returns, so _adam
			  // stays null until then, which is why the lifecycle callbacks check it for null.
			  initAdam();
				WindowManager wm = (WindowManager)_activity.getSystemService(Context.WINDOW_SERVICE);
				
				WindowManager.LayoutParams params = new WindowManager.LayoutParams();
				// A panel window sits over the activity's window. FLAG_NOT_FOCUSABLE keeps key
				// input going to the native game window. WRAP_CONTENT with top gravity makes the
				// window as tall as the banner and places it along the top edge.
				params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
				params.width = WindowManager.LayoutParams.MATCH_PARENT;
				params.height = WindowManager.LayoutParams.WRAP_CONTENT;
				params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				params.gravity = Gravity.TOP;

				wm.addView(_activity._adam, params);
	 			}
		});
	}
	
	private static final String LOGTAG = "BannerTypeJava";
	private AdView _adam = null;
	
	
	/**
	 * Creates the banner and registers listeners that only log each ad event under LOGTAG. It then
	 * sets the client id, refresh interval, animation and visibility. It does not attach the view;
	 * the runnable posted in onCreate does that.
	 */
	public void initAdam() {
		// Banner Type
		_adam = new AdView(this);
		// 광고 클릭한 경우 호출
		_adam.setOnAdClickedListener(new AdView.OnAdClickedListener() {

			public void OnAdClicked() {
				// 광고를 클릭한 후 호출된다.
				Log.i(LOGTAG, "OnAdClickedListener");
			}
		});
		// 광고 요청이 실패 할 경우
		_adam.setOnAdFailedListener(new AdView.OnAdFailedListener() {

			public void OnAdFailed(AdError adError, String errorMsg) {
				Log.w(LOGTAG, "OnAdFailedListener : " + errorMsg);
			}
		});
		// 광고가 로드가 완료될때
		_adam.setOnAdLoadedListener(new AdView.OnAdLoadedListener() {

			public void OnAdLoaded() {
				Log.i(LOGTAG, "OnAdLoadedListener");
			}
		});
		// 광고 로드 하는 경우
		_adam.setOnAdWillLoadListener(new AdView.OnAdWillLoadListener() {

			public void OnAdWillLoad(String url) {
				Log.i(LOGTAG, "OnAdWillLoadListener : " + url);
			}
		});
		// 사용자가 인터넷을 사용하다 광고를 닫는 경우
		_adam.setOnAdClosedListener(new AdView.OnAdClosedListener() {

			public void OnAdClosed() {
				// 광고가 클릭되어 열려있는 화면을 사용자가 닫을때 호출된다.
				Log.i(LOGTAG, "OnAdClosedListener");
			}
		});
		// ClientId 설정
		_adam.setClientId("YOUR_ADAM_CLIENT_ID");
		// Reload time 설정
		_adam.setRequestInterval(12);
		// Animation Type 설정
		_adam.setAnimationType(AnimationType.FLIP_HORIZONTAL);
		// Visible 설정
		_adam.setVisibility(View.VISIBLE);
	}
	
	public void onResume() {
		super.onResume();
		if (null != _adam) {
			_adam.resume();
		}
	}

	public void onPause() {
		super.onPause();
		if (null != _adam) {
			_adam.pause();
		}
	}
	
	public void onDestroy() {
		super.onDestroy();
		if (null != _adam) {
			((WindowManager)getSystemService(Context.WINDOW_SERVICE)).removeView(_adam);
			_adam.destroy();
			_adam = null;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
