// Stand-in for Google Play's in-app billing service, which cannot be reached here.
// It sells nothing: every request is answered as canceled, with no data.
package com.android.vending.billing;

public class BillingService {
	public static final int RESULT_OK = 0;
	public static final int RESULT_USER_CANCELED = 1;

	public interface Callback {
		void onResponse(int resultCode, String signedData, String signature);
	}

	public void requestPurchase(String productId, Callback callback) {
		callback.onResponse(RESULT_USER_CANCELED, null, null);
	}
}
