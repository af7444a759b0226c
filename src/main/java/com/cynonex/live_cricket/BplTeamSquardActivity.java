/*
 * Lists the teams of the tournament and opens a team's player squad when its row is tapped.
 * onCreate sets up the window, the toolbar and the banner ad, then requests the URL stored under
 * "bplTeamUrl". The callback parses the returned text itself: the array under the JSON object's
 * first key becomes TeamSquard_bpl objects holding a name, a squad id and a team id.
 * dataCollection turns them into string maps and showChannelData binds them through imageAdapter.
 * A row tap starts BplPlayerSquardActivity with that row's team id, which the player screen
 * appends to its own URL setting.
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
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alnera.adapter.imageAdapter;
import com.alnera.jsonData.TeamSquard_bpl;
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

public class BplTeamSquardActivity extends AppCompatActivity {

    Context con;
    public MyApplication apps;
    private LinearLayout add_lay;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The no-title request must come before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.crick_bplteamsquard);

        // Every StrictMode thread check is lifted for the main thread, so network or disk work
        // there is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        con = this;

        add_lay = (LinearLayout) findViewById(R.id.layout_adview);

        apps = (MyApplication) getApplication();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Team Squards.");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The ad is requested only while NetInfo reports a connection, with the unit id and size
        // set before loadAd. Otherwise the slot is collapsed.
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

        loadUrl(PMSharedPrefUtil.getSetting(con.getApplicationContext(), "bplTeamUrl"));

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    private void loadUrl(String suburl) {

        // The schedule screen shares this 5. Here too the callback parses getStr_data() instead of
        // reading a typed object, and does nothing unless getValue() and apps.isRunning(con) both
        // return true.
        apps.data_load(con, suburl, 5, new PromptRunnable() {

            @Override
            public void run() {

                boolean val = getValue();
                String strData = getStr_data();

                print.message("val" + val);
                if (val) {

                    if (apps.isRunning(con)) {
                        // data is created outside the try, so it is never null: a parse failure
                        // still leads to dataCollection with whatever teams were read, possibly
                        // none.
                        List<TeamSquard_bpl> data = new ArrayList<TeamSquard_bpl>();
                        String value = "";
                        try {
                            JSONObject jobj = new JSONObject(strData);
                            // the team array sits under the object's first key
                            value = String.valueOf(jobj.names().get(0));
                            // For example,
                            // {"teams":[{"teamName":"A","squadId":"s1","teamId":"7"}]} gives the
                            // key teams and a one-element array.
                            JSONArray response = new JSONArray(jobj.getString(value));

                            int dataSize = response.length();
                            for (int i = 0; i < dataSize; i++) {
                                JSONObject obj = response.getJSONObject(i);
                                TeamSquard_bpl mo = new TeamSquard_bpl();
                                // A missing teamName, squadId or teamId makes getString throw,
                                // which ends the loop at that team while keeping the teams before
                                // it.
                                mo.setteamName(obj.getString("teamName"));

                                mo.setsquadId(obj.getString("squadId"));
                                mo.setteamId(obj.getString("teamId"));

                                data.add(mo);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        dataCollection(data);
                    }

                }

            }
        });
    }
    /**
     * The keys are squardID, teamID and teamname. teamID is the key the click handler reads, so
     * renaming it breaks navigation to the player screen. Null getter results are stored as the
     * text null.
     */
    public void dataCollection(List<TeamSquard_bpl> data) {
        ArrayList<HashMap<String, String>> feedList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;

        if ((data != null)) {

            for (TeamSquard_bpl team : data) {
                map = new HashMap<String, String>();
                map.put("squardID", "" + team.getsquadId());
                map.put("teamID", "" + team.getteamId());
                map.put("teamname", "" + team.getteamName());
                feedList.add(map);
            }

            showChannelData(feedList);

        } else {
            AlertMessage.showMessage(con, con.getString(R.string.app_name), "No data available ....");

        }
    }

    private void showChannelData(final ArrayList<HashMap<String, String>> feedList) {

        ListView listview = (ListView) findViewById(R.id.bplTeamList);

        // 12 goes to imageAdapter unchanged, as 13 and 14 do on the other two list screens.
        BaseAdapter adapter = new imageAdapter(con, feedList, 12);

        listview.setAdapter(adapter);
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        // Capture ListView item click: open the player squad of the chosen team
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                Intent intent = new Intent(BplTeamSquardActivity.this, BplPlayerSquardActivity.class);

                // position indexes feedList, the same list given to the adapter, so the tapped
                // row's teamID becomes the player screen's id extra. A team with a null id sends
                // the text null.
                intent.putExtra("id", feedList.get(position).get("teamID"));
                startActivity(intent);
            }
        });

    }


}
