/*
 * Shows one points table. onCreate sets a full-screen window that keeps the screen on, adds a
 * banner ad when online, and reads the "url_" extra that PointTableSource passes. loadUrl hands
 * that url to the application's data_load with a callback. When the load flag is set and the
 * activity is running, getPointTableList flattens the JSON text into rows and dataCollection binds
 * them to a RecyclerView with sticky headers. Each row carries the label and a 1-based number of
 * the group it came from, so rows of one group can sit under one header.
 */
package com.cynonex.live_cricket;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alnera.adapter.RecyclerItemClickListener;
import com.alnera.adapter.SimpleDividerItemDecoration;
import com.alnera.adapter.pointtableRecyclAdapter;
import com.alnera.jsonData.PointTable;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointTableDetails extends AppCompatActivity  {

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
		this.setContentView(R.layout.crick_pointtable_details);
		
		// Turns off StrictMode's thread checks, so disk or network work done on the main thread is
		// not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

		StrictMode.setThreadPolicy(policy);

		con = this;
		add_lay = (LinearLayout) this.findViewById(R.id.layout_adview);
		apps = (MyApplication) this.getApplication();			
		Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);			
		this.getSupportActionBar().setTitle("Point Table Details");		
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				onBackPressed();
			}
		});
		// The ad container is filled only when NetInfo reports a connection; offline it is set to
		// GONE so it takes no space.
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



		Bundle bundle = getIntent().getExtras();

		// Without extras nothing is loaded and the list stays empty; the url comes from the "url_"
		// key that PointTableSource puts in the intent.
		if(getIntent().getExtras() != null) {					
			String url=(String) bundle.get("url_");
			print.message("url"+url);
			loadUrl(url);
		}

	}


	@Override
	public void onDestroy() {
		super.onDestroy();

	}




	private void loadUrl(String url) {
		PromptRunnable runnable = new PromptRunnable() {
			@Override
			public void run() {
				boolean val = getValue();	
				String str_data = getStr_data();
				print.message("val"+val);
				// Both conditions must hold: the flag from getValue and apps.isRunning(con), so
				// the list is only built while the application reports this activity as running.
				if (val &&apps.isRunning(con)) {
					dataCollection(getPointTableList(str_data));
				}
			}
		};

		// The 5 is passed to data_load unchanged; this callback reads raw JSON text through
		// getStr_data rather than a parsed object.
		apps.data_load(con, url,5, runnable);
	}

	/**
	 * Expects a "group" object that maps each group label to an array of team objects, and
	 * flattens them in key iteration order. For example, groups "A" with 4 teams and "B" with 3
	 * teams give 7 rows: four with header id 1 and label "A", then three with id 2 and label "B".
	 * A missing field or wrong type throws JSONException, which is printed; any other Throwable is
	 * dropped silently. Either way the rows added before the failure are returned, so empty or
	 * invalid text yields an empty list.
	 */
	public List<PointTable> getPointTableList(String jsonString){

		List<PointTable> listPointTable = new ArrayList<PointTable>();
		try {
			JSONObject dataResponse = new JSONObject(jsonString);			
			JSONObject group = dataResponse.getJSONObject("group");
			if (group!=null) {
				Iterator<String> keys = group.keys();
				int key=0;
				while( keys.hasNext() ){

					String headerLabel = keys.next();
					// key is incremented before the group's rows are built, so header ids start at
					// 1 and all rows of one group share an id.
					key++;
					JSONArray mainArray=group.getJSONArray(headerLabel);

					int arrayLen=mainArray.length();
					for (int i = 0; i < arrayLen; i++){
						JSONObject child=mainArray.getJSONObject(i);
						PointTable mData=new PointTable();
						mData.setTeamId(child.getInt("teamId"));
						mData.setTeamName(child.getString("teamName"));
						mData.setPlayed(child.getInt("played"));
						mData.setWon(child.getInt("won"));
						mData.setLost(child.getInt("lost"));
						mData.setNoresults(child.getInt("noresults"));
						mData.setTie(child.getInt("tie"));
						mData.setPointsscored(child.getString("pointsscored"));
						mData.setRunrate(child.getString("runrate"));
						mData.setDraw(child.getInt("draw"));
						mData.setQuotient(child.getString("quotient"));
						mData.setForValue(child.getString("forValue"));
						mData.setAgainstValue(child.getString("againstValue"));
						mData.setHeaderId(key);
						mData.setHeaderLabel(headerLabel);
						listPointTable.add(mData);

					}
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		catch (Throwable e)
		{

		}
		return listPointTable;

	}


	/**
	 * Builds the list in one pass: a fresh adapter is filled, then a vertical layout, dividers and
	 * the sticky header decoration are attached. The header decoration wraps the same adapter, so
	 * headers come from the same data as the rows.
	 */
	public void dataCollection(List<PointTable> listPointTable) {


		RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);

		pointtableRecyclAdapter mAdapter = new pointtableRecyclAdapter();
		mAdapter.add (listPointTable);
		print.message("datalist"+listPointTable.size());

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
		mRecyclerView.setHasFixedSize(true);  
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));   
		final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
		mRecyclerView.addItemDecoration(headersDecor);

		// The header touch listener and the row click listener are registered, but their handlers
		// are empty, so taps on headers and rows do nothing.
		StickyRecyclerHeadersTouchListener touchListener =
				new StickyRecyclerHeadersTouchListener(mRecyclerView, headersDecor);
		touchListener.setOnHeaderClickListener(
				new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
					@Override
					public void onHeaderClick(View header, int position, long headerId) {
						
					}
				});
		mRecyclerView.addOnItemTouchListener(touchListener);

		mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,	new RecyclerItemClickListener.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {
				
			}
		}));

}

}
