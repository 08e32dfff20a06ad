package com.example.dungeons;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import com.android.vending.billing.BillingService;
import com.belralix.jnihelper.JniHelper;

/**
 * Billing library: buys items from the store and hands each verified purchase back to the game.
 */
public class Dungeons {
	String _publicKey;
	BillingService _store;

	public void init(String base64EncodedPublicKey) {
		// The key is read only when a purchase is verified.
		_publicKey = base64EncodedPublicKey;
		_store = new BillingService();
	}

	public void requestPurchase(String productId) {
		_store.requestPurchase(productId, new BillingService.Callback() {
			public void onResponse(int resultCode, String signedData, String signature) {
				boolean bought = resultCode == BillingService.RESULT_OK && verify(signedData, signature);
				JniHelper.handlePurchaseResponse(bought ? signedData : "");
			}
		});
	}

	private boolean verify(String signedData, String signature) {
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(_publicKey, Base64.DEFAULT))));
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			return false;
		}
	}
}
