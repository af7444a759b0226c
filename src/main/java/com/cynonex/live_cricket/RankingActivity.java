/*
 * Shows player and team rankings in four tab pages, with a T20/ODI/TEST selector grid above them.
 * onCreate builds the pager and tabs, adds the banner ad when online, and starts a two-step load:
 * first the player rankings url from settings, then the team rankings url, each result stored in a
 * public field. Only when both results are present is the grid built and the T20 data pushed to
 * the pages; later grid taps call dataLoad again with the tapped index. dataLoad reaches the four
 * page fragments by their position in the fragment manager, so they must exist in that order.
 */
package com.cynonex.live_cricket;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alnera.adapter.imageAdapter;
import com.alnera.fragment.ranking_allrounder;
import com.alnera.fragment.ranking_batsmen;
import com.alnera.fragment.ranking_bowler;
import com.alnera.fragment.ranking_team;
import com.alnera.jsonData.myjsonObjectPlayerRanking;
import com.alnera.jsonData.myjsonObjectTeamRanking;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;

import java.util.ArrayList;

public class RankingActivity extends AppCompatActivity {
	MyApplication apps;
	public myjsonObjectTeamRanking obj2_;
	public myjsonObjectPlayerRanking obj1_;
	Context con;
	private LinearLayout add_lay;
	String decoded="";
	ViewPager pager;
	TabLayout tabLayout;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		this.setContentView(R.layout.crick_ranking);
		this.con = this;
		apps = (MyApplication) this.getApplication();	



		this.pager = (ViewPager) findViewById(R.id.view_pager);

		// A limit of 4 keeps up to four pages on each side of the current one alive, so the
		// ranking fragments stay created and dataLoad can fetch them even when they are off
		// screen.
		this.pager.setOffscreenPageLimit(4);

		this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);

		/**
		 *Set an Apater for the View Pager
		 */
		RankingPager adapter_ = new RankingPager(getSupportFragmentManager());

		this.pager.setAdapter(adapter_);


		this.tabLayout.setupWithViewPager(pager);
		this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		this.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

		this.tabLayout.setTabsFromPagerAdapter(adapter_);	
		Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);			
		this.getSupportActionBar().setTitle("Player & Team Ranking");		
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				onBackPressed();
			}
		});
		add_lay = (LinearLayout) this.findViewById(R.id.layout_adview);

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

		// Only the player url is read here; the team url is read later, inside the stage 3
		// callback.
		String url1=PMSharedPrefUtil.getSetting(con.getApplicationContext(),"playerrankurl");


		loadUrl(url1,3);
	}





	/**
	 * The label order fixes the mapping dataLoad relies on: position 0 is T20, 1 is ODI and 2 is
	 * TEST.
	 */
	public void btnDataCreate(myjsonObjectPlayerRanking obj1,myjsonObjectTeamRanking obj2) {
		ArrayList<String> lableList = new ArrayList<String>();
		lableList.add("T20");
		lableList.add("ODI");
		lableList.add("TEST");
		showBtn(lableList,obj1,obj2);

	}

	public void showBtn(final ArrayList<String> lableList,final myjsonObjectPlayerRanking obj1_,final myjsonObjectTeamRanking obj2_) {
		GridView Lv=(GridView) findViewById(R.id.ranking_series_grid);	

		// Index 0 is marked selected to match the T20 data that dataLoad(0, ...) pushes right
		// after this grid is built.
		final imageAdapter imageadapter = new imageAdapter(con, lableList, 5,1);
		Lv.setAdapter(imageadapter);
		imageadapter.setSelectedIndex(0);
		Lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		Lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				imageadapter.setSelectedIndex(position);
				// The handler reads the activity fields, not the parameters of the same name, and
				// skips the update until both rankings are stored.
				if (RankingActivity.this.obj1_!=null && RankingActivity.this.obj2_!=null) {
					dataLoad(position,RankingActivity.this.obj1_,RankingActivity.this.obj2_);	
				}
			}
		});
	}  







	@Override
	public void onStart() {
		super.onStart();

	}

	/**
	 * Requests garbage collection before closing the activity.
	 */
	public void exit() {
		System.gc();
		finish();
	}	





	/**
	 * identifier is both the value handed to data_load and the stage. Stage 3 stores the player
	 * ranking and starts stage 4. Stage 4 stores the team ranking and, once both are non-null,
	 * builds the grid and shows T20. A failed load at either stage ends the chain with nothing shown.
	 */
	public void loadUrl(String url,final int identifier) {
		PromptRunnable runnable = new PromptRunnable() {

			@Override
			public void run() {
				boolean val = getValue();
				print.message("val"+val);
				if (val && identifier==3) {
					// The player result is stored even when it is null, and the team load is still
					// requested; a null only stops the chain at the check after stage 4.
					obj1_=getObjdataPlayer();
					String url_rank=PMSharedPrefUtil.getSetting(con.getApplicationContext(),"teamrankurl");
					loadUrl(url_rank,4);
				}else if (val && identifier==4){
					obj2_=getObjdataTeam();

					if (obj1_!=null && obj2_!=null) {
						btnDataCreate(obj1_,obj2_);
						dataLoad(0,obj1_,obj2_);
					}


				}

			}

		};

		apps.data_load(con, url,identifier, runnable); 
	}







	/**
	 * Pushes one format into the four pages: the batting, bowling and all-rounder lists from the
	 * player rankings, and that format's team list. It reads obj1_ and obj2_ rather than its
	 * parameters, so both fields must be stored first. An index other than 0, 1 or 2 leaves the
	 * pages unchanged.
	 */
	public  void dataLoad(int index,myjsonObjectPlayerRanking playerRanking,myjsonObjectTeamRanking teamRanking) {

		// The casts assume fragments 0 to 3 are the batsmen, bowler, all-rounder and team pages,
		// in that order; fewer fragments or another order makes these lines throw before the
		// running check below.
		ranking_batsmen fragment_batsmen = (ranking_batsmen)getSupportFragmentManager().getFragments().get(0);
		ranking_bowler fragment_bowler = (ranking_bowler)getSupportFragmentManager().getFragments().get(1);
		ranking_allrounder fragment_allrounder = (ranking_allrounder)getSupportFragmentManager().getFragments().get(2);
		ranking_team fragment_team = (ranking_team)getSupportFragmentManager().getFragments().get(3);

		
		// Returns with the pages unchanged when the application does not report this activity as
		// running.
		if (!apps.isRunning(con)) {
			return;
		}


		if (index==0) {

			fragment_batsmen.setData(obj1_.getT20().getBatting());
			fragment_bowler.setData(obj1_.getT20().getBowling());
			fragment_allrounder.setData(obj1_.getT20().getAllrounder());
			fragment_team.setData(obj2_.getT20());

		} else if (index==1) {

			fragment_batsmen.setData(obj1_.getODI().getBatting());
			fragment_bowler.setData(obj1_.getODI().getBowling());
			fragment_allrounder.setData(obj1_.getODI().getAllrounder());
			fragment_team.setData(obj2_.getODI());

		} else if (index==2) {

			fragment_batsmen.setData(obj1_.getTEST().getBatting());
			fragment_bowler.setData(obj1_.getTEST().getBowling());
			fragment_allrounder.setData(obj1_.getTEST().getAllrounder());
			fragment_team.setData(obj2_.getTEST());

		}


	}





	/**
	 * getwidth and getHeight each read the default display's metrics on every call and return its
	 * width or height in pixels.
	 */
	public int getwidth() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
	public int getHeight() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
		
	}


}
