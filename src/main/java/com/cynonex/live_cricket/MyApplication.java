/*
 * Holds app-wide state and helpers for the screens: crash reporting, push notifications and ad
 * setup at start, one shared interstitial ad, video-launch routing, list filtering, string and
 * toast helpers, and JSON loading. Loading runs through getallChanel, which checks connectivity,
 * shows a busy dialog, fetches the URL on an asyncTask and on success gives the text to dataAdd.
 * dataAdd parses the text by its identifier number into a model, stores it in the caller's
 * PromptRunnable and runs it. createWallAd must build the ad before requestNewInterstitial,
 * isAdLoaded or displayLoadedAd touch it, which onCreate ensures by calling them in that order.
 */
package com.cynonex.live_cricket;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.multidex.MultiDex;
import android.util.Base64;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.alnera.asyntask.AsyncResponse;
import com.alnera.asyntask.asynTask;
import com.alnera.jsonData.myjsonArray;
import com.alnera.jsonData.myjsonObject;
import com.alnera.jsonData.myjsonObjectBplPlayerSquard;
import com.alnera.jsonData.myjsonObjectBplteamSquard;
import com.alnera.jsonData.myjsonObjectPlayerRanking;
import com.alnera.jsonData.myjsonObjectTeamRanking;
import com.alnera.sqldb.PMSharedPrefUtil;
import com.alnera.utils.BusyDialog;
import com.alnera.utils.NetInfo;
import com.alnera.utils.PromptRunnable;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplication  extends Application{

    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static MyApplication mainApplication;
    /**
     * One interstitial reused by every screen; built by createWallAd and reloaded by
     * requestNewInterstitial after each use.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();


        // Crash reporting is started before the other start-up work.
        Fabric.with(this, new Crashlytics());
        mainApplication = this;
        // Creation has to come before the request, since requestNewInterstitial loads into the
        // object built here.
        createWallAd();
        requestNewInterstitial();

        // Writes this setting through the shared-preference helper on every app start, so the
        // stored value is reset each launch.
        PMSharedPrefUtil.setSetting(getApplicationContext(), ".", "App_Folder/live_cricket_new_code/live_crikcet/liveTvPrevious.php");

        print.message("onCreate1212");
        // Starts push notifications; a notification that arrives while the app is open is shown as
        // a system notification, and the device is unsubscribed when the user turns notifications
        // off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        print.message("attachBaseContext");
        try {

            // Installs the secondary dex files before other app code runs; any failure here is
            // swallowed.
            MultiDex.install(this);
        } catch (Exception e) {
        }
    }
    public static synchronized MyApplication getInstance() {
        return mainApplication;
    }

    /**
     * Opens a player screen through an implicit intent action picked by streamType, compared
     * ignoring case; position_ must index urlAry, and a type other than youtube, other or exo
     * starts nothing.
     */
    public void videoClasscall(String streamType, int position_,Context context, ArrayList<HashMap<String, String>> urlAry){

        // todo for youtube
        if (streamType.equalsIgnoreCase("youtube")) {
            Intent intent = new Intent("com.example.banglaentertainment.Youtubemain");
            intent.putExtra("url", urlAry.get(position_).get("channel_link"));
            context.startActivity(intent);

        }  else if (streamType.equalsIgnoreCase("other")) {

            try {

                // decoding fails on a link that is not Base64
                new String(Base64.decode(urlAry.get(position_).get("channel_link"),Base64.DEFAULT),"UTF-8");

                // The link passed on is the original text, not the decoded result of the check
                // above.
                Intent intent = new Intent("com.example.banglaentertainment.MainACTIVITY");
                intent.putExtra("url", urlAry.get(position_).get("channel_link"));
                intent.putExtra("stream_name", urlAry.get(position_).get("stream_name"));
                intent.putExtra("state", urlAry.get(position_).get("state"));
                context.startActivity(intent);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else if(streamType.equalsIgnoreCase("exo")){
            try{
                Intent intent = new Intent("com.example.banglaentertainment.videoplayActivity");

                intent.putExtra("url", urlAry.get(position_).get("channel_link"));
                // This player gets channel_name as its title, while the "other" branch sends
                // stream_name instead.
                intent.putExtra("title",urlAry.get(position_).get("channel_name"));
                intent.putExtra("state",urlAry.get(position_).get("state"));
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void createWallAd() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.addmob_fullscreen_id));

    }
    public void requestNewInterstitial() {

        // The request is built fresh each call and loads in the background, so isAdLoaded stays
        // false until the load completes.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                getString(R.string.testdeviceID)).build();

        mInterstitialAd.loadAd(adRequest);

    }
    public boolean isAdLoaded(){
        // False both while an ad is loading and after it has been shown, until a new request
        // finishes.
        if (mInterstitialAd.isLoaded()) {
            return true;
        } else return false;
    }
    public void displayLoadedAd(){
        mInterstitialAd.show();
    }

        /**
         * Keeps, in their original order, the entries whose lowercased category contains text;
         * text itself is not lowercased, so "test" matches a category of "Test Match" but "Test"
         * matches nothing. Each map needs a category entry, and an empty text matches every entry.
         */
        public ArrayList<HashMap<String, String>> filter(String text,
                                                         ArrayList<HashMap<String, String>> channelArylist) {
        ArrayList<HashMap<String, String>> filter_list = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < channelArylist.size(); i++) {
            if (channelArylist.get(i).get("category").toLowerCase()
                    .contains(text)) {
                filter_list.add(channelArylist.get(i));
            }
        }


            return filter_list;

    }

    //todo add string value
    public boolean isEmptyString(String str) {
        // Because of the trim, "", "  " and " null " all count as empty, while "nul" or "0" do
        // not.
        if (str == null || str.trim().equals("null") || str.trim().length() <= 0)
            return true;
        else
            return false;
    }

    /**
     * Forwards to getallChanel with the arguments in a different order.
     */
    public void data_load(Context context, String url, int identifier, PromptRunnable obj){

        getallChanel(url,context,identifier,obj);

    }

    //TODO  getting json data

    public void getallChanel(String url,final Context context, final int identifier, final PromptRunnable obj) {

        // When offline, an alert is shown and the caller's runnable never runs.
        if (!NetInfo.isOnline(context)) {
            AlertMessage.showMessage(context, context.getString(R.string.app_name),
                    "Sorry no internet connection available!");
            return;
        }

        final BusyDialog busyDialog = new BusyDialog(context, true);
        busyDialog.show();

        try {
            print.message("video list URL: " + url.trim());
            AsyncResponse asyncResponse=new AsyncResponse() {

                @Override
                public void processFinish(String output) {

                    // The busy dialog is dismissed first, whether or not the fetch succeeded.
                    if (busyDialog != null)
                        busyDialog.dismis();
                    // A null output means the fetch failed; the user gets a toast and the caller's
                    // runnable is not run.
                    if (output != null) {
                        dataAdd(output, context,identifier,obj);
                    } else {
                        showToast(context,"Please Try Again Later.");
                    }


                }

            };
            asynTask asyncTask = new asynTask(asyncResponse);
            asyncTask.execute(url);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * identifier picks the parse: 1 a single object, 2 an array, 3, 4, 6 and 7 each their own
     * model class and setter, 5 the raw text. Each path stores its result, calls setValue(true)
     * and runs obj; a null parse result or any other identifier leaves obj unrun.
     */
    public void dataAdd(String jsonContent, Context mcontext,int identifier, PromptRunnable obj ) {

        Gson gson = new Gson();

        //TODO getting single json data like object

        if(identifier==1){
            myjsonObject  jsonObject = gson.fromJson(jsonContent, myjsonObject.class);
            if(jsonObject!=null) {

                obj.setValueObj(jsonObject);
                obj.setValue(true);
                obj.run();
            }

            //TODO getting jsonArray data
        } else if(identifier==2){

            myjsonArray[]jsonObjectAry = gson.fromJson(jsonContent, myjsonArray[].class);
            if(jsonObjectAry!=null) {

                obj.setValueAry(jsonObjectAry);
                obj.setValue(true);
                obj.run();
            }
        }else if(identifier==3){
            myjsonObjectPlayerRanking jsonObject_ranking = gson.fromJson(jsonContent, myjsonObjectPlayerRanking.class);
            if(jsonObject_ranking!=null) {

                obj.setValueObjPlayer(jsonObject_ranking);
                obj.setValue(true);
                obj.run();
            }

        }else if(identifier==4){
            myjsonObjectTeamRanking jsonObject_teamRanking = gson.fromJson(jsonContent, myjsonObjectTeamRanking.class);
            if(jsonObject_teamRanking!=null) {

                obj.setValueObjTeam(jsonObject_teamRanking);
                obj.setValue(true);
                obj.run();
            }

        }
        else if(identifier==5){

            // Identifier 5 skips Gson, so the caller receives the response exactly as fetched.
            obj.setStringdata(jsonContent);
            obj.setValue(true);
            obj.run();

        }else if(identifier==6){
            myjsonObjectBplteamSquard jsonObject_bplteamSquard = gson.fromJson(jsonContent, myjsonObjectBplteamSquard.class);
            if(jsonObject_bplteamSquard!=null) {
                obj.setValueObjBplTeam(jsonObject_bplteamSquard);
                obj.setValue(true);
                obj.run();
            }

        }else if(identifier==7){
            myjsonObjectBplPlayerSquard jsonObject_bplPlayerSquard = gson.fromJson(jsonContent, myjsonObjectBplPlayerSquard.class);
            if(jsonObject_bplPlayerSquard!=null) {
                obj.setValueObjBplPlayer(jsonObject_bplPlayerSquard);
                obj.setValue(true);
                obj.run();
            }



        }



    }
    public boolean isRunning(Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
          boolean isActivityFound = false;

          // Returns true if any running task's base activity belongs to this package; once found,
          // later tasks do not change the result.
          List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(Integer.MAX_VALUE);

            for (int i = 0; i < tasks.size(); i++) {
                if ((context.getPackageName()).equalsIgnoreCase(tasks.get(i).baseActivity.getPackageName())) {
                    isActivityFound = true;

                }
          }
          return isActivityFound;
      }

    /**
     * Custom 5 second Toast
     *
     */
    public void showToast(final Context context, final String strMessage) {

        final Toast toast = Toast.makeText(context, strMessage, Toast.LENGTH_LONG);
        CountDownTimer toastCountDown;
        // Lasts 5000 ms with a 1000 ms tick; onTick shows the toast again about every second so it
        // stays up longer than LENGTH_LONG alone, e.g. ticks near 0, 1, 2, 3 and 4 s, then
        // onFinish cancels it at 5 s.
        toastCountDown = new CountDownTimer(5000, 1000 /*Tick duration*/) {
            public void onTick(long millisUntilFinished) {
                toast.show();
            }
            public void onFinish() {
                toast.cancel();
            }
        };
        toast.show();
        toastCountDown.start();

    }
}
