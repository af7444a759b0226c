/*
 * Shows live channels in a three-tab ViewPager after loading a channel list from the URL in the
 * "url_" extra, with a banner ad when online. loadUrl passes the URL to the application object's
 * data_load, and its callback checks the result before calling dataCollection. dataCollection
 * turns each channel into a string map and gives a filtered list to each of the three page
 * fragments. It finds those fragments by index in the fragment manager, so the pager must already
 * have created them when data arrives.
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
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alnera.fragment.live_movies;
import com.alnera.fragment.live_sports;
import com.alnera.fragment.live_tvcannels;
import com.alnera.jsonData.liveTvData;
import com.alnera.jsonData.myjsonObject;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveTvActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager pager;
    Context con;
    MyApplication apps;
    private LinearLayout add_lay;
    String decoded = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.crick_livetv);
        con = this;
        apps = (MyApplication) getApplication();
        pager = (ViewPager) findViewById(R.id.view_pager);
        // dataCollection fetches fragments 0, 1 and 2 from the fragment manager, and keeping up to
        // three pages on each side of the current one alive stops them from being destroyed as the
        // user swipes.
        pager.setOffscreenPageLimit(3);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        final LiveTvPager adapter = new LiveTvPager(getSupportFragmentManager());

        pager.setAdapter(adapter);
        tabLayout.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setTabsFromPagerAdapter(adapter);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Live Sports,Tv & Movies");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        add_lay = (LinearLayout) findViewById(R.id.layout_adview);
        if (NetInfo.isOnline(con)) {
            add_lay.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.add_banner));
            add_lay.addView(adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(getString(R.string.testdeviceID)).build();
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.loadAd(adRequest);
        } else {
            add_lay.setVisibility(View.GONE);
        }
        Bundle bd = getIntent().getExtras();
        // Without extras nothing loads and the tabs get no data.
        if (getIntent().getExtras() != null) {
            String url = (String) bd.get("url_");
            print.message("url" + url);
            loadUrl(url);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Requests a garbage collection and then closes the activity.
     */
    public void exit() {
        System.gc();
        finish();
    }

    private void loadUrl(final String url) {
        apps.data_load(con, url, 1, new PromptRunnable() {
            @Override
            public void run() {
                boolean val = getValue();
                myjsonObject obj = getObjdata();
                print.message("val" + val);
                // An empty channel list gives the same toast as a failed load, and dataCollection
                // is not called.
                if (val && obj.getchannelsList().size() > 0) {
                    dataCollection(obj);
                } else {
                    apps.showToast(con, "Sorry No Data Available Now");
                }
            }
        });
    }

    public void dataCollection(myjsonObject obj) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        if (obj != null) {
            // Every channel map carries the same seven keys; "" + value turns a null field into
            // the text "null".
            for (liveTvData data : obj.getchannelsList()) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("id", "" + data.getid());
                item.put("category", "" + data.getcategory());
                item.put("formate", "" + data.getformate());
                item.put("state", "" + data.getstate());
                item.put("channel_name", "" + data.getchannel_name());
                item.put("channel_link", "" + data.getchannel_link());
                item.put("image", "" + data.getimage());
                list.add(item);
            }
            // The casts assume the fragment manager lists the sports, channels and movies
            // fragments in that order; any other order, or fewer than three fragments, throws
            // here.
            live_sports sport=(live_sports) getSupportFragmentManager().getFragments().get(0);
            live_tvcannels tvcannels=(live_tvcannels) getSupportFragmentManager().getFragments().get(1);
            live_movies movies=(live_movies) getSupportFragmentManager().getFragments().get(2);
            // Each fragment receives apps.filter applied to the full list with its own key:
            // "sports", "bangla" or "movie".
            sport.setData(apps.filter("sports", list));
            tvcannels.setData(apps.filter("bangla", list));
            movies.setData(apps.filter("movie", list));
        } else {
            // Unreachable from loadUrl, which only calls here after reading the list from obj, but
            // it guards direct callers.
            AlertMessage.showMessage(con, con.getString(R.string.app_name),
                    "No data available ....");
        }
    }

    /**
     * Reads the default display's metrics on each call and returns the width in pixels.
     */
    public int getwidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;

    }

    /**
     * Reads the default display's metrics on each call and returns the height in pixels.
     */
    public int getHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }
}
