/*
 * Plays one YouTube video whose ID comes from the "url" extra, plus a smart banner ad in a layout
 * shown only when online. The player is initialized only when the intent carries extras. The
 * activity is its own initialization listener: it loads the video on first success, shows the
 * library's recovery dialog or a toast on failure, and retries initialization when the recovery
 * dialog returns.
 */
package com.cynonex.live_cricket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.alnera.utils.NetInfo;

public class YoutubeMain extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {
	private YouTubePlayerView youTubeView;
	Context con;
	/**
	 * Default ID that onCreate replaces with the "url" extra; because the field is static, the
	 * last value stays for later instances.
	 */
	private static String VIDEO_ID = "AkS213-Edqk";
	private LinearLayout add_lay;
	/**
	 * Request code given to the recovery dialog and matched in onActivityResult to trigger the
	 * retry.
	 */
	private static final int RECOVERY_DIALOG_REQUEST = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.youtube_main);
		con = this;
		add_lay = (LinearLayout) findViewById(R.id.layout_adview);
		// The ad is created and loaded only when online; offline the layout is made INVISIBLE,
		// which still keeps its space.
		if (NetInfo.isOnline(con)) {
			add_lay.setVisibility(View.VISIBLE);
			AdView adView = new AdView(this);
			adView.setAdUnitId(getString(R.string.add_banner));
			add_lay.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					getString(R.string.testdeviceID)).build();
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.loadAd(adRequest);
		} else {
			add_lay.setVisibility(View.INVISIBLE);
		}

		Bundle extras = getIntent().getExtras();
		// Without extras the player view is never initialized, so no video loads.
		if (extras != null) {
			VIDEO_ID = extras.getString("url");
			youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
			youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult result) {
		if (result.isUserRecoverableError()) {
			result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
		} else {
			String errorMessage = result.toString();
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider,
			YouTubePlayer player, boolean wasRestored) {
		// On a restore the player keeps its own state, so the video is loaded and the minimal
		// style applied only on a fresh start.
		if (!wasRestored) {
			player.loadVideo(VIDEO_ID);
			player.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// retry initialization after the user handled the recovery dialog
		if (requestCode == RECOVERY_DIALOG_REQUEST) {
			getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY",
					this);
		}
	}

	/**
	 * Returns the same player view, so a retried initialization again reports back to this
	 * activity's listener methods.
	 */
	private YouTubePlayer.Provider getYouTubePlayerProvider() {
		return (YouTubePlayerView) findViewById(R.id.youtube_view);
	}

}
