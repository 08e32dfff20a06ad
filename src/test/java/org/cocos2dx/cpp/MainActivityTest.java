/*
 * Starts MainActivity with a given SCORE extra and clicks its buttons to check the greeting, the
 * leaderboard intent and the signed-out toast. The stub GamesClient keeps its sign-in flag and
 * best scores in static fields, so state carries over between activity instances.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belralix.RuneCode.R;
import com.google.android.gms.games.GamesClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static MainActivity start(int score) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("SCORE", score);
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private static String hello(MainActivity activity) {
		return ((TextView) activity.findViewById(R.id.hello)).getText().toString();
	}

	@Test
	public void signInPostsScoreToLeaderboard() {
		MainActivity activity = start(1234);
		activity.findViewById(R.id.sign_in_button).performClick();
		assertEquals(activity.getString(R.string.you_are_signed_in), hello(activity));
		// A second activity opened while still signed in shows the signed-in greeting, because the
		// flag is static; its onCreate also submits 1.
		assertEquals(activity.getString(R.string.you_are_signed_in), hello(start(1)));
		activity.findViewById(R.id.show_leaderboards_button).performClick();
		Intent shown = shadowOf(activity).getNextStartedActivity();
		assertEquals(activity.getString(R.string.leaderboard), shown.getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));
		// The leaderboard shows 1234 rather than 1, because the stub keeps the higher of the
		// submitted scores: max(1234, 1) = 1234.
		assertEquals(1234, shown.getLongExtra(GamesClient.EXTRA_SCORE, 0));
		activity.findViewById(R.id.sign_out_button).performClick();
		assertEquals(activity.getString(R.string.signed_out_greeting), hello(activity));
	}

	@Test
	public void signedOutLeaderboardsOnlyToast() {
		MainActivity activity = start(5);
		// Signing out first means the test does not depend on a sign-in left in the static client
		// state.
		activity.findViewById(R.id.sign_out_button).performClick();
		activity.findViewById(R.id.show_leaderboards_button).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(activity.getString(R.string.leaderboards_not_available), ShadowToast.getTextOfLatestToast());
	}
}
