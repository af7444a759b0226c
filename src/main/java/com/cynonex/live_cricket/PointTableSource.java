/*
 * Lists the available points tables. The list url is read from the "pointTableUrl" setting and
 * loaded through the application's data_load. The parsed object from the callback is turned into
 * one map per series, holding seriesId, seriesName and url. Tapping a row opens PointTableDetails
 * with that row's url in the "url_" extra.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alnera.adapter.imageAdapter;
import com.alnera.jsonData.myjsonObject;
import com.alnera.jsonData.pointTableSource;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class PointTableSource extends AppCompatActivity  {

	Context con;
	public MyApplication apps;
	private LinearLayout add_lay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setContentView(R.layout.crick_pointtable_source);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

		StrictMode.setThreadPolicy(policy);
		con = this;
		add_lay = (LinearLayout) this.findViewById(R.id.layout_adview);
		apps = (MyApplication) this.getApplication();			
		Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);			
		this.getSupportActionBar().setTitle("Point Table");		
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				onBackPressed();
			}
		});
		// The banner is added only when NetInfo reports a connection; otherwise its container is
		// collapsed.
		if (NetInfo.isOnline(con)) {
			add_lay.setVisibility(View.VISIBLE);
			AdView mAdView = new AdView(this);
			mAdView.setAdUnitId(getString(R.string.add_banner));
			add_lay.addView(mAdView);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(getString(R.string.testdeviceID)).build();
			mAdView.setAdSize(AdSize.SMART_BANNER);
			mAdView.loadAd(adRequest);
		} else {
			add_lay.setVisibility(View.GONE);
		}  


		// The url comes from a saved setting rather than the intent, so this screen starts loading
		// even when opened without extras.
		String url=PMSharedPrefUtil.getSetting(con.getApplicationContext(), "pointTableUrl");		
		loadUrl(url);

	}


	@Override
	public void onDestroy() {
		super.onDestroy();

	}




	private void loadUrl(String url) {
		PromptRunnable runnable = new PromptRunnable() {
			@Override
			public void run() {
				// Unlike the detail screen, this callback takes an already parsed myjsonObject
				// from getObjdata; nothing is shown unless the flag is set and apps.isRunning(con)
				// holds.
				boolean val = getValue();	
				myjsonObject data = getObjdata();
				print.message("val"+val);
				if (val &&apps.isRunning(con)) {
					dataCollection(data);
				}
			}
		};

		// The 1 is passed to data_load unchanged.
		apps.data_load(con, url,1, runnable);
	}

	/**
	 * A null object shows a "No data available" alert; a non-null object with no entries shows an
	 * empty list and no alert.
	 */
	public void dataCollection(myjsonObject obj) {

		ArrayList<HashMap<String, String>> mapList = new ArrayList<HashMap<String, String>>();


		if (obj!=null) {


			for (pointTableSource source : obj.getpointsTable()) {


				HashMap<String, String> map = new HashMap<String, String>(); 
				// Concatenating with "" turns each value into text, so a null name or url is
				// stored as the string "null".
				map.put("seriesId", ""+source.getseriesId());  						
				map.put("seriesName", ""+source.getseriesName());
				map.put("url", ""+source.geturl());
				mapList.add(map);								
			}
			showChannelData(mapList);
		}else
			AlertMessage.showMessage(con, getString(R.string.app_name), "No data available ....");


	}

	private void showChannelData(final ArrayList<HashMap<String, String>> arrayList) {


		ListView Lv=(ListView) this.findViewById(R.id.pointTableList);
		Lv.setAdapter(new imageAdapter(con, arrayList, 11));
		Lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		Lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				Intent mainI = new Intent(PointTableSource.this, PointTableDetails.class);
				// position indexes arrayList directly, which matches the rows because the adapter
				// was built from this same list.
				mainI.putExtra("url_", arrayList.get(position).get("url"));							
				startActivity(mainI);

			}
		});
	}

}
