// Stand-in for the native game's side of JniHelper: what the game would receive is logged
// under TAG, so a run can read it.
package org.cocos2dx.cpp;

import android.util.Log;

import com.belralix.jnihelper.JniHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniHelper.class)
public class ShadowJniHelper {
	public static final String TAG = "NativeGame";

	@Implementation
	protected static void nativePurchaseResponse(String data) {
		Log.i(TAG, data);
	}
}
