// Stand-in for Google Play Games services, a sign-in service that cannot be reached here.
// The local player signs in at once; each leaderboard's best score is kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class GamesClient {
	public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
	public static final String EXTRA_SCORE = "score";

	private static boolean _signedIn = false;
	private static final Map<String, Long> _best = new HashMap<String, Long>();

	public void signIn() {
		_signedIn = true;
	}

	public void signOut() {
		_signedIn = false;
	}

	public boolean isSignedIn() {
		return _signedIn;
	}

	public void submitScore(String leaderboardId, long score) {
		_best.merge(leaderboardId, score, Math::max);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
				.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
				.putExtra(EXTRA_SCORE, (long) _best.getOrDefault(leaderboardId, 0L));
	}
}
