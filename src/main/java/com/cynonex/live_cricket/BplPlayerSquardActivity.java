/*
 * Shows the player list of one team. onCreate sets up a full-screen window, the toolbar and, when
 * online, a banner ad. It then reads the "id" extra and appends it to the stored "bplPlayerUrl"
 * setting to form the request URL. loadUrl passes that URL to apps.data_load with the number 7 and
 * a callback; the callback hands the parsed squad object to dataCollection only when its checks
 * pass. dataCollection turns each player into a map of id and name, and showChannelData binds
 * those maps to the list through imageAdapter.
 */
package com.cynonex.live_cricket;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alnera.adapter.imageAdapter;
import com.alnera.jsonData.PlayerSqard_bpl;
import com.alnera.jsonData.myjsonObjectBplPlayerSquard;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class BplPlayerSquardActivity extends AppCompatActivity {

    Context con;
    public MyApplication apps;
    private LinearLayout add_lay;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the platform throws an
        // AndroidRuntimeException, so the window setup has to stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.crick_bpl_playersquard);

        // Lifting every StrictMode check stops the platform from flagging disk or network work on
        // the main thread; the policy belongs to the thread, so it stays in force after this
        // activity closes.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        con = this;

        add_lay = (LinearLayout) findViewById(R.id.layout_adview);

        apps = (MyApplication) getApplication();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Player Squards.");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The ad slot is filled only when NetInfo reports a connection; offline, the container is
        // set to GONE so it takes no space. The unit id and the ad size are both set before
        // loadAd, which the ads library requires.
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
        String id="";

        // Without extras no request is made and the list stays empty. With extras, the URL is the
        // setting followed by the id: a setting of B and an id of 42 give B42. A missing id key
        // yields null, which the concatenation writes as the text null.
        if (getIntent().getExtras() != null) {
            id = (String) extras.get("id");
            loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "bplPlayerUrl")+id);
            }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * The result arrives through the PromptRunnable, whose getters return what data_load stored.
     * dataCollection runs only when getValue() and apps.isRunning(con) both return true; otherwise
     * the callback only logs the flag.
     */
    private void loadUrl(String suburl) {

        apps.data_load(con, suburl, 7, new PromptRunnable() {

            @Override
            public void run() {

                boolean val = getValue();
                myjsonObjectBplPlayerSquard data = getObjdataBplPlayer();

                print.message("val" + val);
                if (val) {

                    if (apps.isRunning(con)) {
                        dataCollection(data);
                    }

                }

            }
        });
    }

    /**
     * Each player becomes one map with the keys ID and playername. Concatenating with the empty
     * string turns a null getter result into the text null instead of storing null. A null squad
     * object shows an alert instead of a list, while a squad with no players gives an empty list.
     */
    public void dataCollection(myjsonObjectBplPlayerSquard data) {
        ArrayList<HashMap<String, String>> feedList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;

        if ((data != null)) {

            for (PlayerSqard_bpl player : data.getTeamsList()) {
                map = new HashMap<String, String>();
                map.put("ID", "" + player.getid());
                map.put("playername", "" + player.getf_name());
                feedList.add(map);
            }

            showChannelData(feedList);

        } else {
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");

        }
    }

    private void showChannelData(final ArrayList<HashMap<String, String>> feedList) {

        ListView listview = (ListView) findViewById(R.id.bplPlayerList);

        // The 13 goes to imageAdapter unchanged; the schedule and team screens pass 14 and 12 with
        // their own map keys.
        BaseAdapter adapter = new imageAdapter(con, feedList, 13);

        listview.setAdapter(adapter);
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            }
        });

    }
}
