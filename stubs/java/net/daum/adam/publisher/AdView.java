// Stand-in for the AdAM ad SDK's banner view: a plain View that reaches no ad server.
package net.daum.adam.publisher;

import android.content.Context;
import android.view.View;

import net.daum.adam.publisher.impl.AdError;

public class AdView extends View {
	public enum AnimationType { FLIP_HORIZONTAL }

	public interface OnAdClickedListener { void OnAdClicked(); }
	public interface OnAdFailedListener { void OnAdFailed(AdError adError, String errorMsg); }
	public interface OnAdLoadedListener { void OnAdLoaded(); }
	public interface OnAdWillLoadListener { void OnAdWillLoad(String url); }
	public interface OnAdClosedListener { void OnAdClosed(); }

	public AdView(Context context) {
		super(context);
	}

	/**
	 * These setters drop their listener, so none is ever called here, whereas the real SDK calls
	 * them as ads load or fail.
	 */
	public void setOnAdClickedListener(OnAdClickedListener l) {}
	public void setOnAdFailedListener(OnAdFailedListener l) {}
	public void setOnAdLoadedListener(OnAdLoadedListener l) {}
	public void setOnAdWillLoadListener(OnAdWillLoadListener l) {}
	public void setOnAdClosedListener(OnAdClosedListener l) {}
	public void setClientId(String clientId) {}
	public void setRequestInterval(int seconds) {}
	public void setAnimationType(AnimationType type) {}
	public void resume() {}
	public void pause() {}
	public void destroy() {}
}
