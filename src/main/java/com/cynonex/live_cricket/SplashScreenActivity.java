/*
 * Gates app start-up: offline it only shows a message, otherwise a background task scrapes the
 * published version from the store page. A strictly higher store version than the installed
 * versionName triggers an update prompt, and anything else fetches the remote config. The config
 * URL is levelSheet.url plus a stored setting, loaded through MyApplication.data_load, whose
 * callback feeds pullData. pullData accepts status "1" or "2", records it in levelSheet.status,
 * and then either saves the URLs to preferences and opens ManuPage or, when the config names
 * another package, asks the user to install that one.
 */
package com.cynonex.live_cricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alnera.jsonData.myjsonObject;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.BusyDialog;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.levelSheet;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Splash screen that checks the network, compares the Play Store version with the installed
 * version name, then loads the remote config and opens ManuPage.
 */
public class SplashScreenActivity extends Activity {
	/**
	 * Activity context used by the dialogs, the busy dialog and the loader callback; set in
	 * onCreate before the version task starts.
	 */
	Context con;
	private MyApplication apps;
	private AlertDialog alertDialog_show;
	public String pacName = "com.cynonex.live_cricket";
	private String decoded = "";
	/**
	 * Shown in GetLatestVersion.onPreExecute and dismissed in onPostExecute and in onDestroy.
	 */
	public BusyDialog busy;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.screen);
		con = this;
		busy = new BusyDialog(con, true);
		apps = (MyApplication) getApplication();
		// Replaces the literal with the runtime package name, which is used for the store lookup,
		// the installed version lookup and the match against data.package_.
		pacName = getApplicationContext().getPackageName();

		ImageView splash = (ImageView) findViewById(R.id.SplashImageView);
		splash.setBackgroundResource(R.drawable.flag);

		// The version check and config load run only when online; offline, the splash stays up
		// with the message and nothing else is started.
		if (!NetInfo.isOnline(con))
			AlertMessage.showMessage(con, getString(R.string.app_name),
					"Sorry no internet connection available!");
		else 
				new GetLatestVersion().execute();
	}

	@Override
	public void onPause() {
		super.onPause();
		System.gc();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (busy != null)
			busy.dismis();
		finish();
		System.gc();
	}

	/**
	 * Null data returns silently. Status "1" or "2" (case ignored) is parsed into
	 * levelSheet.status, and any other status shows a message that closes the activity. For
	 * example, status "2" with package_ equal to pacName saves the settings and starts ManuPage,
	 * while status "2" with another package shows the install prompt instead.
	 */
	public void pullData(myjsonObject data) {
		if (data == null) {
			 return;
		}

		if (data.status.equalsIgnoreCase("1")
				|| data.status.equalsIgnoreCase("2")) {
			levelSheet.status = Integer.parseInt(data.status);
			if (data.package_.equalsIgnoreCase(pacName)) {
				dataCollectionHome(data);
			} else {
				// the server points to another package: ask the user to install it
				alartboxCommon(con.getString(R.string.app_name), data.notice,
						data.package_, "VERSION");
			}
		} else {
			AlertMessage.showMessage_closeActivity(con, this,
					getString(R.string.app_name), "Sorry.");
		}
	}

	/**
	 * The URLs are saved under fixed keys so other screens can read them from preferences, and the
	 * rest travels as intent extras. finish() after startActivity takes the splash off the back
	 * stack, so Back from ManuPage does not return here.
	 */
	private void dataCollectionHome(myjsonObject data) {
		if (data != null) {
			PMSharedPrefUtil.setSetting(getApplicationContext(), "suburl",
					data.suburl);
			PMSharedPrefUtil.setSetting(getApplicationContext(), "faceurl",
					data.faceurl);
			PMSharedPrefUtil.setSetting(getApplicationContext(), "teamurl",
					data.teamurl);
			PMSharedPrefUtil.setSetting(getApplicationContext(), "teamrankurl",
					data.teamrankurl);
			PMSharedPrefUtil.setSetting(getApplicationContext(),
					"playerrankurl", data.playerRanking);

			// bpl
			PMSharedPrefUtil.setSetting(getApplicationContext(),
					"pointTableUrl", data.pointTableUrl);
			PMSharedPrefUtil.setSetting(getApplicationContext(), "bplTeamUrl",
					data.bplTeamUrl);
			PMSharedPrefUtil.setSetting(getApplicationContext(), "bplPlayerUrl",
					data.bplPlayerUrl);
			PMSharedPrefUtil.setSetting(getApplicationContext(),
					"bplScheduleUrl", data.bplScheduleUrl);

			Intent i = new Intent();
			i.setClass(this, ManuPage.class);
			i.putExtra("liveScore", data.liveScore);
			i.putExtra("liveTv", data.liveTv);
			i.putExtra("playerRanking", data.playerRanking);
			i.putExtra("pointTable", data.pointTableUrl);
			i.putExtra("bplTeamUrl", data.bplTeamUrl);
			i.putExtra("bplScheduleUrl", data.bplScheduleUrl);
			i.putExtra("liveScoreText", data.liveScoreText);
			i.putExtra("liveTvText", data.liveTvText);
			i.putExtra("playerRankingText", data.playerRankingText);
			i.putExtra("pointTableText", data.pointTableText);
			i.putExtra("bplTeamText", data.bplTeamText);
			i.putExtra("bplScheduleText", data.bplScheduleText);
			startActivity(i);
			finish();

		} else
			AlertMessage.showMessage(con, getString(R.string.app_name),
					"No data available ....");

	}

	/**
	 * The callback reads the success flag and parsed object from the PromptRunnable; when the flag
	 * is false nothing more happens and the splash stays open.
	 */
	public void loadUrl(String url) {
		apps.data_load(con, url, 1, new PromptRunnable() {

			@Override
			public void run() {
				boolean val = getValue();
				myjsonObject data = getObjdata();
				print.message("val" + val);
				if (val)
					pullData(data);
			}
		});
	}

	/**
	 * Builds a non-cancelable dialog with a single OK button. Only Type "VERSION" (case ignored)
	 * acts on OK, opening the store listing for packName; any other type just closes the dialog.
	 */
	public void alartboxCommon(String title, String msg, String packName,
			String Type) {
		final String pp = packName;
		final String type = Type;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setIcon(R.drawable.icon);

		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				if (type.equalsIgnoreCase("VERSION")) {
					// open the Play Store app, falling back to the web store
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + pp)));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
										+ pp)));
					}
				}
			}
		});

		builder.setCancelable(false);
		// show() can throw when the activity can no longer host a window, for example once it is
		// finishing; the exception is swallowed so start-up does not crash.
		try {
			alertDialog_show = builder.show();
		} catch (Exception e) {
		}

	}

	/**
	 * Compares version names part by part as numbers, e.g. "1.10" is above "1.5" and "1.2.3"
	 * above "1.2". A missing part counts as 0; text that is no version is never newer.
	 */
	private static boolean isNewer(String online, String installed) {
		try {
			// Splits on literal dots after trimming. Trace "2.0" against "2.0.1": parts 0 and 1
			// give 0, part 2 gives 0 - 1 = -1, so false. An installed "1.2-beta" throws
			// NumberFormatException, which also gives false.
			String[] a = online.trim().split("\\."), b = installed.trim().split("\\.");
			for (int i = 0; i < Math.max(a.length, b.length); i++) {
				int diff = (i < a.length ? Integer.parseInt(a[i]) : 0)
						- (i < b.length ? Integer.parseInt(b[i]) : 0);
				if (diff != 0)
					return diff > 0;
			}
		} catch (NumberFormatException e) {
		}
		return false;
	}

	/**
	 * Scrapes off the main thread and hands the result to onPostExecute on the main thread; any
	 * failure, including the 30-second timeout, yields null.
	 */
	private class GetLatestVersion extends AsyncTask<Void, String, String> {

		@Override
		public void onPreExecute() {
			if (busy != null)
				busy.show();
		}

		@Override
		public String doInBackground(Void... params) {
			String newVersion = null;
			// read the published version from the Play Store page
			try {
				Document document = Jsoup
						.connect(
								"https://play.google.com/store/apps/details?id="
										+ pacName + "&hl=en").timeout(30000)
						.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
						.referrer("http://www.google.com").get();
				// If the page has no element with itemprop softwareVersion, first() returns null
				// and the following NullPointerException is caught, so the task returns null.
				Elements optionElements = document
						.select("div[itemprop=softwareVersion]");
				newVersion = optionElements.first().ownText();
				return newVersion;
			} catch (Exception e) {
				return newVersion;
			}
		}

		@Override
		public void onPostExecute(String onlineVersion) {
			super.onPostExecute(onlineVersion);
			if (busy != null)
				busy.dismis();
			// A null or empty result skips the comparison and loads the config directly, so a
			// failed scrape never blocks start-up.
			if (onlineVersion != null && !onlineVersion.isEmpty()) {
				print.message("onlineVersion" + onlineVersion);
				try {
					// Only a strictly higher store version prompts an update and stops. An equal
					// or lower version, or text that is no version, loads the config.
					if (isNewer(onlineVersion, getPackageManager().getPackageInfo(
							pacName, 0).versionName)) {
						alartboxCommon(
								con.getString(R.string.app_name),
								"A new version is available. Please update now.",
								pacName, "VERSION");
						return;
					} else {
						// Same URL as the fallback branch: levelSheet.url followed by the setting
						// stored under the key ".".
						loadUrl(levelSheet.url
								+ PMSharedPrefUtil.getSetting(
										getApplicationContext(), "."));
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				loadUrl(levelSheet.url
						+ PMSharedPrefUtil.getSetting(getApplicationContext(),
								"."));
			}
		}
	}

}
