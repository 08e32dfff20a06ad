/*
 * Drives Dungeons.requestPurchase against a test store that answers at once, and checks what the
 * game receives. A real RSA key pair signs the purchase data. The test reads the game's side from
 * the log entries that ShadowJniHelper writes under its tag.
 */
package com.example.dungeons;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.android.vending.billing.BillingService;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.List;

import org.cocos2dx.cpp.ShadowJniHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DungeonsTest {
	private static final String DATA = "{\"productId\":\"potion\"}";
	/**
	 * A new pair is made for each test instance: sign uses its private half, and the tests pass
	 * the Base64 public half as the key Dungeons verifies with.
	 */
	private final KeyPair _keys;

	public DungeonsTest() throws Exception {
		_keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
	}

	private String sign(String data) throws Exception {
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(_keys.getPrivate());
		signer.update(data.getBytes("UTF-8"));
		return Base64.encodeToString(signer.sign(), Base64.DEFAULT);
	}

	// What the game receives when a test-only store answers with DATA and the signature.
	private static String buy(String publicKey, int resultCode, String signature) {
		// Clearing first lets the single-entry check count only this purchase, since one test
		// calls buy three times.
		ShadowLog.clear();
		Dungeons dungeons = new Dungeons();
		dungeons.init(publicKey);
		// The store is replaced after init because init builds the stub store, which always
		// answers canceled; this one calls back synchronously, so the log is filled before
		// requestPurchase returns.
		dungeons._store = new BillingService() {
			public void requestPurchase(String productId, Callback callback) {
				callback.onResponse(resultCode, DATA, signature);
			}
		};
		dungeons.requestPurchase("potion");
		List<ShadowLog.LogItem> received = ShadowLog.getLogsForTag(ShadowJniHelper.TAG);
		assertEquals(1, received.size());
		return received.get(0).msg;
	}

	@Test
	public void verifiedPurchaseReachesGame() throws Exception {
		String key = Base64.encodeToString(_keys.getPublic().getEncoded(), Base64.DEFAULT);
		assertEquals(DATA, buy(key, BillingService.RESULT_OK, sign(DATA)));
	}

	@Test
	public void unverifiedOrUnpaidPurchaseAnswersEmpty() throws Exception {
		String key = Base64.encodeToString(_keys.getPublic().getEncoded(), Base64.DEFAULT);
		// A signature over other data fails to verify, a key that cannot be parsed makes verify
		// catch the failure and return false, and a canceled result skips verification; each sends
		// the game an empty string.
		assertEquals("", buy(key, BillingService.RESULT_OK, sign("{}")));
		assertEquals("", buy("YOUR_BASE64_PUBLIC_KEY", BillingService.RESULT_OK, sign(DATA)));
		assertEquals("", buy(key, BillingService.RESULT_USER_CANCELED, sign(DATA)));
	}
}
