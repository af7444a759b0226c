/*
 * Loads the tournament schedule and lists one row per match. onCreate prepares the full-screen
 * window, the toolbar and an optional banner ad, then requests the URL stored under the
 * "bplScheduleUrl" setting. Unlike the player screen, the callback receives raw text through
 * getStr_data and parses it here with org.json into bplSchedule objects, copying nine string
 * fields for each match. dataCollection turns those objects into string maps, and showChannelData
 * binds them to the schedule list through imageAdapter.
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
import com.alnera.jsonData.bplSchedule;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BplScheduleActivity extends AppCompatActivity {

    Context con;
    public MyApplication apps;
    private LinearLayout add_lay;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.crick_bplschedule);

        // Turning off every StrictMode thread check keeps the platform from flagging disk or
        // network work on the main thread. This lasts for the thread, not just this screen.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        con = this;

        add_lay = (LinearLayout) findViewById(R.id.layout_adview);

        apps = (MyApplication) getApplication();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Schedule");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The banner is built and loaded only when NetInfo reports a connection; its unit id and
        // size must both be set before loadAd. Offline, the container is collapsed with GONE.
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
        // No intent extra is read here; the setting on its own is the full URL.
        loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "bplScheduleUrl"));

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
    private void loadUrl(String suburl) {

        // The team screen passes the same 5. Both screens then parse getStr_data() themselves
        // instead of reading a typed object.
        apps.data_load(con, suburl, 5, new PromptRunnable() {

            @Override
            public void run() {

                boolean val = getValue();
                String strData = getStr_data();

                print.message("val" + val);
                if (val) {

                    if (apps.isRunning(con)) {
                        // data is created before the try, so it is still a non-null list when
                        // parsing fails, and dataCollection below runs either way.
                        List<bplSchedule> data = new ArrayList<bplSchedule>();
                        String value = "";
                        try {
                            JSONObject jobj = new JSONObject(strData);
                            // the schedule array sits under the object's first key
                            value = String.valueOf(jobj.names().get(0));
                            // The value under that key is read back as text and parsed again as an
                            // array. For example, {"m":[{…},{…}]} gives the key m and an array of
                            // two matches.
                            JSONArray response = new JSONArray(jobj.getString(value));

                            int dataSize = response.length();
                            for (int i = 0; i < dataSize; i++) {
                                JSONObject obj = response.getJSONObject(i);
                                bplSchedule mo = new bplSchedule();
                                // getString throws JSONException when a key is absent, so a match
                                // missing any of the nine fields ends the loop at that match. The
                                // matches already added are kept.
                                mo.setteam1Name(obj.getString("team1Name"));

                                mo.setteam2Name(obj.getString("team2Name"));
                                mo.setteam1Id(obj.getString("team1Id"));
                                mo.setteam2Id(obj.getString("team2Id"));
                                mo.setstartDate(obj.getString("startDate"));
                                mo.setmatchDesc(obj.getString("matchDesc"));
                                mo.setground(obj.getString("ground"));

                                mo.setcity(obj.getString("city"));
                                mo.setstatus(obj.getString("status"));

                                data.add(mo);
                            }

                        } catch (JSONException e) {
                            // After a parse failure the list holds only the matches read before
                            // it, possibly none, and it is still displayed.
                            e.printStackTrace();
                        }


                        dataCollection(data);
                    }

                }

            }
        });
    }
    /**
     * When called from loadUrl, data is never null, so a feed with no parsed matches shows an
     * empty list rather than the alert.
     */
    public void dataCollection(List<bplSchedule> data) {
        ArrayList<HashMap<String, String>> feedList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;

        if ((data != null)) {

            for (bplSchedule match : data) {
                map = new HashMap<String, String>();
                map.put("team1Name", "" + match.getteam1Name());
                map.put("team2Name", "" + match.getteam2Name());
                map.put("team1Id", "" + match.getteam1Id());
                map.put("team2Id", "" + match.getteam2Id());
                map.put("startDate", "" + match.getstartDate());
                // The description is stored under the key matchNum, so anything reading these maps
                // must look it up by that key.
                map.put("matchNum", "" + match.getmatchDesc());
                // Ground and city are joined with a comma and no space, so ground G and city C
                // give G,C; a null part appears as the text null.
                map.put("ground", "" + match.getground()+","+ match.getcity());
                map.put("status", ""+ match.getstatus());

                feedList.add(map);
            }

            showChannelData(feedList);

        } else {
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");

        }
    }



    private void showChannelData(final ArrayList<HashMap<String, String>> feedList) {

        ListView listview = (ListView) findViewById(R.id.scheduleList);

        // 14 goes to imageAdapter unchanged, as 12 and 13 do on the team and player screens.
        BaseAdapter adapter = new imageAdapter(con, feedList, 14);

        listview.setAdapter(adapter);
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            }
        });

    }

}
