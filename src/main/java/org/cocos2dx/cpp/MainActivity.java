/*
 * Shows a game-services screen that signs the player in and out and posts the score passed in the
 * SCORE extra to the leaderboard. onCreate and each sign-in or sign-out click run updateUi, which
 * submits the score whenever the client reports signed in and swaps which of the two buttons is
 * visible. The leaderboard button opens the leaderboard only while signed in, and otherwise shows
 * a toast.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belralix.RuneCode.R;
import com.google.android.gms.games.GamesClient;

/**
 * Game services screen: signs the player in, posts SCORE to the leaderboard and shows it.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	private GamesClient _gamesClient = new GamesClient();
	private int _score;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// A missing SCORE extra gives 0, and that 0 is then submitted like any other score once
		// the player is signed in.
		_score = getIntent().getIntExtra("SCORE", 0);
		findViewById(R.id.sign_in_button).setOnClickListener(this);
		findViewById(R.id.sign_out_button).setOnClickListener(this);
		findViewById(R.id.show_leaderboards_button).setOnClickListener(this);
		updateUi();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sign_in_button:
			_gamesClient.signIn();
			updateUi();
			break;
		case R.id.sign_out_button:
			_gamesClient.signOut();
			updateUi();
			break;
		case R.id.show_leaderboards_button:
			if (_gamesClient.isSignedIn()) {
				startActivity(_gamesClient.getLeaderboardIntent(getString(R.string.leaderboard)));
			} else {
				Toast.makeText(this, R.string.leaderboards_not_available, Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Because this also runs from onCreate, a player who is already signed in posts the score
	 * again each time the screen opens, not only on a sign-in click.
	 */
	private void updateUi() {
		boolean signedIn = _gamesClient.isSignedIn();
		if (signedIn) {
			_gamesClient.submitScore(getString(R.string.leaderboard), _score);
		}
		((TextView) findViewById(R.id.hello)).setText(signedIn ? R.string.you_are_signed_in : R.string.signed_out_greeting);
		findViewById(R.id.sign_in_button).setVisibility(signedIn ? View.GONE : View.VISIBLE);
		findViewById(R.id.sign_out_button).setVisibility(signedIn ? View.VISIBLE : View.GONE);
	}
}
