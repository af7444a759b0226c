/*
 * Shows a match's full scorecard in two swipeable tabs and reloads it on request. onCreate wires
 * FullScorePager to the ViewPager and TabLayout, sets up the toolbar and banner ad, and builds the
 * scorecard URL from the "suburl" setting and the "url_" extra. loadUrl passes that URL to
 * apps.data_load with the number 1. When the callback gets a true value and a non-empty match id,
 * it hands the same parsed object to both tab fragments. A refresh icon repeats the request with a
 * newly built URL.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alnera.fragment.fullScore_player;
import com.alnera.fragment.fullScore_score;
import com.alnera.jsonData.myjsonObject;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;

public class LiveFullScoreActivity extends AppCompatActivity {

    Context con;
    MyApplication apps;

    String decoded = "";
    TabLayout tabLayout;
    ViewPager pager;
    private LinearLayout add_lay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.crick_fullscoreboard);

        con = this;
        apps = (MyApplication) getApplication();

        pager = (ViewPager) findViewById(R.id.view_pager);
        // A limit of 2 keeps both of the adapter's two pages alive together, so loadUrl can reach
        // both fragments whichever tab is showing.
        pager.setOffscreenPageLimit(2);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        FullScorePager adapter = new FullScorePager(getSupportFragmentManager());

        pager.setAdapter(adapter);

        // Tab labels come from FullScorePager.getPageTitle, giving Score Board and Playing X1.
        tabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setTabsFromPagerAdapter(adapter);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Full Score Board");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        add_lay = (LinearLayout) findViewById(R.id.layout_adview);

        // The banner is added and loaded only when NetInfo reports a connection; offline, the slot
        // is collapsed with GONE.
        if (NetInfo.isOnline(con)) {
            add_lay.setVisibility(View.VISIBLE);


            AdView mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.add_banner));
            add_lay.addView(mAdView);

            AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.testdeviceID)).build();
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.loadAd(adRequest);

        } else {
            add_lay.setVisibility(View.GONE);

        }

        Bundle extras = getIntent().getExtras();
        // Without extras no request is made and the refresh icon gets no listener, so nothing is
        // ever loaded.
        if (getIntent().getExtras() != null) {

            final String url_1 = (String) extras.get("url_");

            print.message("url"+url_1);
            // A suburl setting of S/ and an url_ extra of m1/ give S/m1/scorecard.json. No
            // separator is added, so the setting and the extra must carry any slash that is
            // needed.
            String url_2 = PMSharedPrefUtil.getSetting(con.getApplicationContext(), "suburl") + url_1 +"scorecard.json";
            loadUrl(url_2);

            ImageView refresh = (ImageView) findViewById(R.id.refresh);

            // Capture ImageView click: reload the score card
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The setting is read again on every click, so a changed suburl takes effect
                    // on the next refresh.
                    loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "suburl") + url_1 +"scorecard.json");

                }
            });

        }


    }

    @Override
    public void onStart() {

        super.onStart();

    }

    public void exit() {
        // System.gc() only asks for a collection; finish() then closes the activity.
        System.gc();
        this.finish();
    }

    public void loadUrl(String url) {

        // The 1 goes to data_load unchanged, and the parsed result comes back through
        // getObjdata().
        apps.data_load(con, url, 1, new PromptRunnable() {

            @Override
            public void run() {

                boolean val = getValue();
                myjsonObject data = getObjdata();

                print.message("val" + val);

                // The && stops before getMatchId() when getValue() is false. A false value or an
                // empty match id shows the toast; if apps.isRunning fails instead, nothing is
                // shown at all.
                if ((val) && (!apps.isEmptyString(data.getMatchId()))) {

                    if (apps.isRunning(con)) {

                        // The casts rely on the fragment manager listing the score fragment at
                        // index 0 and the player fragment at index 1. Any other order, or an extra
                        // fragment ahead of them, makes a cast throw ClassCastException.
                        fullScore_score tab1 = (fullScore_score) getSupportFragmentManager().getFragments().get(0);
                        tab1.setData(data);

                        fullScore_player tab2 = (fullScore_player) getSupportFragmentManager().getFragments().get(1);
                        tab2.setData(data);

                    }

                } else {
                    apps.showToast(con, "Sorry No Data Available Now");
                }


            }
        });
    }
    /**
     * Both size helpers report the default display in pixels at the moment of the call, so their
     * values follow rotation.
     */
    public int getwidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public int getHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }
}
