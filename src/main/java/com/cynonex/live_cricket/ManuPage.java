/*
 * Shows a fullscreen menu screen whose buttons, drawer and toolbar lead the user to cricket
 * content screens, store pages and a share sheet. onCreate builds the views and reads link and
 * label extras from the launching intent. A label makes its button visible and sets its text,
 * while the matching link decides later in onClick whether that button opens anything. Each button
 * click checks its link with the application's isEmptyString, then either opens the target screen
 * at once or, when the shared interstitial in MyApplication is loaded, shows the ad and opens the
 * screen from the ad-closed callback before asking for a fresh ad. Drawer items open store pages
 * or a share chooser, then close the drawer.
 */
package com.cynonex.live_cricket;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;

/**
 * Serves as the listener for drawer items and as the one click listener for all six buttons,
 * telling them apart by view id.
 */
public class ManuPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener {
    /**
     * Looked up in onCreate; each keeps the state the layout gives it unless its label extra is
     * present.
     */
    private Button liveScore_btn,liveTv_btn,playerRanking_btn,pointTable_btn,bplTeam_btn,bplSchedule_btn;

    /**
     * Read from extras; these links only decide whether their button opens a screen and are not
     * handed to that screen.
     */
    private String bplTeam,pointTable,playerRanking;
    /**
     * Passed on as the "url_" extra to the live score and live TV screens; null when the intent
     * had no extras, which onClick treats as no data.
     */
    public String liveScore,liveTv;
    /**
     * Starts as empty text rather than null; isEmptyString treats both as empty, so before extras
     * set it the schedule button shows the no-data toast.
     */
    private String bplSchedule="";
    /**
     * The app's Application object, which holds the shared interstitial ad and the string and
     * toast helpers used here.
     */
    public MyApplication apps;
    /**
     * Same object as this, kept for the toast calls.
     */
    Context con;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

      //TODO getting fullscreen without menu and title bar******************
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar; together with the removed title bar this gives the fullscreen
        // look.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display from sleeping while this screen is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);



        // Must come after requestWindowFeature above, because a window feature requested after
        // content is set throws.
        setContentView(R.layout.crick_menu);

        con=this;
        // The cast holds only if the manifest names MyApplication as the application class;
        // otherwise a ClassCastException stops the screen.
        apps=(MyApplication)getApplication();

        liveScore_btn=(Button) findViewById(R.id.liveScore_btn);
        liveTv_btn=(Button) findViewById(R.id.liveTv_btn);
        playerRanking_btn=(Button) findViewById(R.id.playerRanking_btn);
        pointTable_btn=(Button) findViewById(R.id.pointTable_btn);
        bplTeam_btn=(Button) findViewById(R.id.bplTeam_btn);
        bplSchedule_btn=(Button) findViewById(R.id.bplSchedule_btn);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar returns this toolbar only after this call, so the title set next
        // depends on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Cricket Live");
        //TODO add drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer; as the drawer listener
        // its icon follows drawer slides, and syncState makes the icon match the drawer's current
        // open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        //TODO NavigationView
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //TODO set on click listener
        liveScore_btn.setOnClickListener(this);
        liveTv_btn.setOnClickListener(this);
        playerRanking_btn.setOnClickListener(this);
        pointTable_btn.setOnClickListener(this);
        bplTeam_btn.setOnClickListener(this);
        bplSchedule_btn.setOnClickListener(this);

        //TODO getting bundle data
        Bundle extras = getIntent().getExtras();
        // When the intent carries no extras, every link field keeps its first value (null, or
        // empty text for bplSchedule) and no button label changes.
        if(getIntent().getExtras() != null) {
            // Each extra must be a String or absent; a value of any other type fails this cast
            // with a ClassCastException.
            liveScore = (String) extras.get("liveScore");
            liveTv = (String) extras.get("liveTv");
            playerRanking = (String) extras.get("playerRanking");
            pointTable = (String) extras.get("pointTable");
            bplTeam = (String) extras.get("bplTeamUrl");
            bplSchedule = (String) extras.get("bplScheduleUrl");
            String liveScoreText = (String) extras.get("liveScoreText");
            String liveTvText = (String) extras.get("liveTvText");
            String playerRankingText = (String) extras.get("playerRankingText");
            String pointTableText = (String) extras.get("pointTableText");
            String bplTeamText = (String) extras.get("bplTeamText");
            String bplScheduleText = (String) extras.get("bplScheduleText");

           //TODO show a button only when its text is given
            if(!apps.isEmptyString(liveScoreText)){
                liveScore_btn.setVisibility(View.VISIBLE);
                liveScore_btn.setText(liveScoreText);
            }
            if(!apps.isEmptyString(liveTvText)){
                liveTv_btn.setVisibility(View.VISIBLE);
                liveTv_btn.setText(liveTvText);
            }
            if(!apps.isEmptyString(playerRankingText)){
                playerRanking_btn.setVisibility(View.VISIBLE);
                playerRanking_btn.setText(playerRankingText);
            }
            if(!apps.isEmptyString(pointTableText)){
                pointTable_btn.setVisibility(View.VISIBLE);
                pointTable_btn.setText(pointTableText);
            }
            if(!apps.isEmptyString(bplTeamText)){
                bplTeam_btn.setVisibility(View.VISIBLE);
                bplTeam_btn.setText(bplTeamText);
            }
           if(!apps.isEmptyString(bplScheduleText)){
               bplSchedule_btn.setVisibility(View.VISIBLE);
               bplSchedule_btn.setText(bplScheduleText);
           }
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Only asks the VM to collect garbage; the runtime may ignore the request.
        System.gc();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        finish();
        System.gc();
    }

    @Override
    public void onClick(View v) {
       // TODO set start activity when button clicked

        switch(v.getId()){

            // Every case runs the same three-way flow: an empty link shows a toast and returns
            // without opening anything; a loaded interstitial is shown and the screen opens when
            // it closes; otherwise the screen opens straight away.
            case R.id.liveScore_btn:

                if(apps.isEmptyString(liveScore)){
                   apps.showToast(con,"No Data Available.. ");
                    return;
                }
                //TODO if ad is loaded
                else if (apps.isAdLoaded()) {
                    // Showing the ad does not block; this method goes on, and the listener set
                    // next decides what happens once the ad is dismissed.
                    apps.displayLoadedAd();
                    //todo setAdlisttener:means when this dialog closed or user figured cross button then do operation
                    apps.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                          // ManuPage.this is needed because a plain this here would be the
                          // AdListener.
                          Intent intent = new Intent(ManuPage.this,LiveScoreActivity.class);
                           intent.putExtra("url_",liveScore);
                          startActivity(intent);
                            // Loads the next ad only after one has been shown; the direct-launch
                            // branch leaves the ad state as it is.
                            apps.requestNewInterstitial();
                        }
                    });
                }
                //TODO if ad is not loaded
                else {
                    // Reached when the link is present but no ad has finished loading, for example
                    // before the request made at app start completes.
                    Intent intent = new Intent(this,LiveScoreActivity.class);
                    intent.putExtra("url_",liveScore);
                    startActivity(intent);
                }
                break;

            case R.id.liveTv_btn:

                if(apps.isEmptyString(liveTv)){
                    apps.showToast(con,"No Data Available..");
                    return;
                }
                else if (apps.isAdLoaded()) {
                    apps.displayLoadedAd();
                    //todo setAdlisttener:means when this dialog closed or user figured cross button then do operation
                    apps.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent intent = new Intent(ManuPage.this,LiveTvActivity.class);
                            intent.putExtra("url_",liveTv);
                            startActivity(intent);
                            apps.requestNewInterstitial();
                        }
                    });
                }
                else{
                    Intent intent = new Intent(this,LiveTvActivity.class);
                    intent.putExtra("url_",liveTv);
                    startActivity(intent);
                }
                break;

            case R.id.playerRanking_btn:

                if(apps.isEmptyString(playerRanking)){
                    apps.showToast(con,"No Data Available..");
                    return;
                }
                else if (apps.isAdLoaded()) {
                    apps.displayLoadedAd();
                    //todo setAdlisttener:means when this dialog closed or user figured cross button then do operation
                    apps.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // The ranking screen gets no extras; playerRanking served only for the
                            // empty check, as do the link fields in the point table, team and
                            // schedule cases below.
                            startActivity(new Intent(ManuPage.this,RankingActivity.class));
                            apps.requestNewInterstitial();
                        }
                    });
                }
                else{
                    startActivity(new Intent(this,RankingActivity.class));
                }
                break;

            case R.id.pointTable_btn:

                if(apps.isEmptyString(pointTable)){
                    apps.showToast(con,"No Data Available..");
                    return;
                }
                else if (apps.isAdLoaded()) {
                    apps.displayLoadedAd();
                    //todo setAdlisttener:means when this dialog closed or user figured cross button then do operation
                    apps.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(ManuPage.this,PointTableSource.class));
                            apps.requestNewInterstitial();
                        }
                    });
                }
                else{
                    startActivity(new Intent(this,PointTableSource.class));
                }
                break;

            case R.id.bplTeam_btn:

                if(apps.isEmptyString(bplTeam)){
                    apps.showToast(con,"No Data Available..");
                    return;
                }
                else if (apps.isAdLoaded()) {
                    apps.displayLoadedAd();
                    //todo setAdlisttener:means when this dialog closed or user figured cross button then do operation
                    apps.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(ManuPage.this,BplTeamSquardActivity.class));
                            apps.requestNewInterstitial();
                        }
                    });
                }
                else{
                    startActivity(new Intent(this,BplTeamSquardActivity.class));
                }
                break;

            case R.id.bplSchedule_btn:

                if(apps.isEmptyString(bplSchedule)){
                    apps.showToast(con,"No Data Available..");
                    return;
                }
                else if (apps.isAdLoaded()) {
                    apps.displayLoadedAd();
                    //todo setAdlisttener:means when this dialog closed or user figured cross button then do operation
                    apps.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            startActivity(new Intent(ManuPage.this,BplScheduleActivity.class));
                            apps.requestNewInterstitial();
                        }
                    });
                }
                else{
                    startActivity(new Intent(this,BplScheduleActivity.class));
                }
                break;
        }

    }
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer shut does it leave the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch opens an external page or chooser; after the chain, the drawer is closed
        // whichever item was picked.
        if (id == R.id.nav_more) {
            try {
                // If no app can open the link, the exception is caught and the tap does nothing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
            } catch (ActivityNotFoundException e) {
            }

        } else if (id == R.id.nav_rate) {

            // Uses this app's own package id, so the rating page matches whatever id the app is
            // installed under.
            String packageName = getApplicationContext().getPackageName();
            try {
                // The market scheme opens the store app directly; when no app handles it, the same
                // page is opened over http instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else if (id == R.id.nav_share) {

            String s;
            s = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            Intent sharingIntent = new Intent(
                    Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "BD Cricket");

            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Please Download BD Cricket app " + "\n" + s);
            // createChooser makes the user pick the sharing app each time rather than using a
            // saved default.
            startActivity(Intent.createChooser(sharingIntent, "BD Cricket"));

        } else if (id == R.id.nav_humaun) {
            try {
                // Same market-then-http fallback as the rating item, but for a fixed package id
                // instead of this app's own.
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.example.mathgameen1")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.mathgameen1")));
            }
        } else if (id == R.id.nav_salah) {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.example.stepbystepsalah2")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.stepbystepsalah2")));
            }
        } else if (id == R.id.nav_rupkotha) {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.example.arupkothargolpo")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.arupkothargolpo")));
            }
        }
        else if (id == R.id.nav_hadith) {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.example.alhadithbangla")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.alhadithbangla")));
            }
        }
        else if (id == R.id.nav_quranAll) {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.example.bfullquranalllan")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.bfullquranalllan")));
            }
        } else if (id == R.id.nav_herbal) {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.example.bveshojmedicine")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.bveshojmedicine")));
            }
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Closes the drawer after every item, including ids that match none of the branches above.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the navigation view.
        return true;
    }

    /**
     * Measures the default display each call, so the pixel width reflects the current orientation.
     */
    public int getwidth() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Same measurement as getwidth, returning the height in pixels instead.
     */
    public int getHeight() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }
}
