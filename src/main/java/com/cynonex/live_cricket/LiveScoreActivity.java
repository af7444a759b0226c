/*
 * Shows a list of matches loaded from the URL passed in the "url_" extra, with a refresh icon that
 * reloads that URL and a banner ad when the device is online. loadUrl hands the URL to the
 * application object's data_load, and its callback passes the returned array to dataCollection.
 * dataCollection turns each match into a string map and gives the list to showChannelData. Tapping
 * a row opens LiveFullScoreActivity for that match's data path, unless the match is still in
 * preview.
 */
package com.cynonex.live_cricket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alnera.adapter.imageAdapter;
import com.alnera.jsonData.myjsonArray;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.levelSheet;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveScoreActivity extends AppCompatActivity {
	Context con;
	private LinearLayout add_lay;
	public MyApplication apps;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView below, or Android throws
		// because content has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.crick_shortscoreboard);

		// permitAll lifts StrictMode's thread checks, so disk or network work on this thread is
		// not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		con = this;
		add_lay = (LinearLayout) findViewById(R.id.layout_adview);
		apps=(MyApplication) getApplication();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Live Score Board.");
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		Bundle bd = getIntent().getExtras();
		// Without extras no load runs and the refresh icon never gets a listener.
		if (getIntent().getExtras() != null) {
			// Held final so the refresh listener reloads this same URL on every tap.
			final String url = (String) bd.get("url_");
			loadUrl(url);
			ImageView reflesh=(ImageView)findViewById(R.id.refresh);
			reflesh.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				loadUrl(url);
				}
			});
		}

		if (NetInfo.isOnline(con)) {
			add_lay.setVisibility(View.VISIBLE);
			AdView adView = new AdView(this);
			adView.setAdUnitId(getString(R.string.add_banner));
			add_lay.addView(adView);
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(getString(R.string.testdeviceID)).build();
			// The size is set before loadAd, which AdView requires; when offline the ad area is
			// hidden and no request is made.
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.loadAd(adRequest);
		} else {
			add_lay.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void loadUrl(String url) {
		apps.data_load(con, url, 2, new PromptRunnable() {
			@Override
			public void run() {
				boolean val = getValue();
				myjsonArray[] ary = getArydata();
				print.message("val" + val);
				// The list is rebuilt only when both the callback's flag and apps.isRunning(con)
				// are true; otherwise the screen keeps whatever it already shows.
				if (val&&apps.isRunning(con)) {
					dataCollection(ary);
				}
			}
		});
	}

	/**
	 * Every map gets the same keys, so the click handler in showChannelData can read "mchState"
	 * and "datapath" without a null check; "" + value turns a null field into the text "null".
	 */
	public void dataCollection(myjsonArray[] ary) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		if (ary != null) {
			for (myjsonArray data : ary) {
				HashMap<String, String> item = new HashMap<String, String>();
				item.put("matchId", "" + data.getMatchId());
				item.put("datapath", "" + data.getDatapath());
				// For example, mnum "3rd T20", vcity "Dhaka" and startdt "10:00" give "3rd T20 at
				// Dhaka, 10:00".
				item.put("vanuleTime", data.getHeader().getMnum() + " at "
						+ data.getHeader().getVcity() + ", "
						+ data.getHeader().getStartdt());
				item.put("status", "" + data.header.getStatus());
				item.put("mchState", "" + data.header.getMchState());
				item.put("mom", "" + data.header.getMOM());
				print.message("miniscore" + data.getMiniscore());
				// With no miniscore, the teams come from team1 and team2, and the score and over
				// fields stay empty strings.
				if (data.getMiniscore() == null) {
					item.put("Team1ID", "" + data.getTeam1().getId());
					item.put("Team2ID", "" + data.getTeam2().getId());
					item.put("Team1Name", "" + data.getTeam1().getsName());
					item.put("Team2Name", "" + data.getTeam2().getsName());
					item.put("Team1Score", "");
					item.put("Team2Score", "");
					item.put("Team1Over", "");
					item.put("Team2Over", "");
				} else {
					// With a miniscore, the batting team fills the Team1 keys and the bowling team
					// fills the Team2 keys, so their order can differ from team1 and team2.
					item.put("Team1ID", "" + data.getBatTeam().getId());
					item.put("Team2ID", "" + data.getBowlTeam().getId());
					item.put("Team1Name", "" + data.getBatTeam().getsName());
					item.put("Team2Name", "" + data.getBowlTeam().getsName());
					item.put("Team1Score",
							"" + data.miniscore.getBatteamscore());
					item.put("Team2Score",
							"" + data.miniscore.getBowlteamscore());
					// Overs get an "ov : " prefix, so overs 12.3 shows as "ov : 12.3".
					item.put("Team1Over", "ov : " + data.miniscore.getOvers());
					item.put("Team2Over",
							"ov : " + data.miniscore.getBowlteamovers());
				}
				list.add(item);
			}
			showChannelData(list);
		} else {
			AlertMessage.showMessage(con, con.getString(R.string.app_name),
					"No data available ....");
		}
	}

	private void showChannelData(final ArrayList<HashMap<String, String>> order) {
		ListView listview = (ListView) findViewById(R.id.shortDescList);
		listview.setAdapter(new imageAdapter(con, order, 4));
		listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				// A match whose state is "preview", in any letter case, only gets a toast.
				if (order.get(position).get("mchState")
						.equalsIgnoreCase("preview")) {
					apps.showToast(con,"Yet Not Start Playing.");
				} else {
					// Otherwise the full scorecard opens only while levelSheet.status is 1; any
					// other value ignores the tap.
					if(levelSheet.status==1){
					Intent i=new Intent(LiveScoreActivity.this,LiveFullScoreActivity.class);
					i.putExtra("url_", order.get(position).get("datapath"));
					startActivity(i);
					}
				}
			}
		});
	}
}
