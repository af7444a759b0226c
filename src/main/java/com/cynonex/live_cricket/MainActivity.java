/*
 * Plays one video stream full screen from the "url" extra, with a busy dialog while it loads or
 * buffers and a banner ad when online. onCreate binds the VideoView and its listeners through
 * initUI before startVideo hands it the path, so events from the first load reach them. The
 * activity finishes on completion, on the back key and on any pause. An error ends in a toast
 * chosen from the error code. The busy field is shared by startVideo, the player listeners and
 * onDestroy, which each show or dismiss it.
 */
package com.cynonex.live_cricket;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alnera.utils.BusyDialog;
import com.alnera.utils.NetInfo;
import com.alnera.utils.levelSheet;
import com.alnera.utils.print;
import com.alnera.view.AlertMessage;

public class MainActivity extends Activity {
        MyApplication app;
        VideoView videoPlayer;
        Context con;
        private LinearLayout add_lay;
        /**
         * Assigned in onPrepared, so it stays null until the stream has been prepared.
         */
        public MediaPlayer mediaPlayer;
        public boolean buffer = true;
        public BusyDialog busy = null;
        /**
         * Becomes true once a buffering update or a buffering-end event arrives.
         */
        public boolean sourceFound = false;
        private boolean state = false;
        private String datapassed;
        private String tag = "";

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Must come before setContentView, as Android requires for window features.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                setContentView(R.layout.activity_main);
                con = this;
                add_lay = (LinearLayout) findViewById(R.id.layout_adview);
                app = (MyApplication) getApplication();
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
                // initUI must run first because it assigns videoPlayer and attaches the listeners;
                // startVideo's calls on a null field would throw into its catch and leave the busy
                // dialog up.
                initUI();
                Bundle bd = getIntent().getExtras();
                if (null != bd) {
                        datapassed = bd.getString("url");
                        tag = bd.getString("stream_name");
                        // Any "state" value other than "true", compared in any letter case, makes
                        // state false.
                        if (bd.getString("state").equalsIgnoreCase("true")) {
                                state = true;
                        } else {
                                state = false;
                        }
                        startVideo(datapassed, tag, state);
                } else {
                        // Without extras nothing plays; the alert helper receives this activity as
                        // well as the context.
                        AlertMessage.showMessage_closeActivity(con, MainActivity.this,
                                        getString(R.string.app_name), "sorry");
                }
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                // Dismissed here in case the activity ends while the dialog is still up, for
                // example during loading.
                if (busy != null)
                        busy.dismis();
                videoPlayer = null;
        }

        @Override
        public void onPause() {
                super.onPause();
                Log.e("onPause()", "onPause()");
                // Leaving the screen ends the activity, so the stream stops rather than waiting in
                // the background; coming back needs a fresh launch with the extras.
                finish();
        }

        private void startVideo(final String url, String tag, Boolean state) {
                // The busy dialog stays visible until onPrepared, onError or onDestroy dismisses
                // it.
                busy = new BusyDialog(con, true,this.getString(R.string.pleaseWaitVideoLoading));
                busy.show();
                // Reset to true on every start.
                buffer = true;
                print.message("url.."+url);
                try {
                        // VideoView's start before preparation only records the request, and
                        // playback begins once preparation completes; exceptions are printed and
                        // not rethrown, so the busy dialog then stays until onDestroy.
                        videoPlayer.setVideoPath(url);
                        videoPlayer.requestFocus();
                        videoPlayer.start();
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
        
        private void initUI() {
                videoPlayer = (VideoView) findViewById(R.id.fullvideoview);
                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(videoPlayer);
                // The controller is anchored either way but attached only when
                // levelSheet.videomedicontroller is true; otherwise the player shows no on-screen
                // controls.
                if (levelSheet.videomedicontroller) {
                        videoPlayer.setMediaController(mediaController);
                } else {
                        videoPlayer.setMediaController(null);
                }
                videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                                print.message("oncomplete");
                                // Reaching the end of the stream closes the player screen.
                                finish();
                        }

                });

                videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                                print.message("parcent onPrepared");
                                if (busy != null) {
                                        busy.dismis();
                                }
                                // The info and buffering listeners can only be attached to the
                                // MediaPlayer here, since VideoView exposes it only once prepared.
                                mediaPlayer = mp;
                                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                                        @Override
                                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                                // A stall shows the dialog again; busy is not null
                                                // here because startVideo creates it before setting
                                                // the path.
                                                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                                                        busy.show();
                                                        print.message("parcent start");
                                                }
                                                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                                                        print.message("parcent end");
                                                        if (busy != null) {
                                                                busy.dismis();
                                                        }
                                                        sourceFound = true;
                                                }
                                                // Returning false reports the info event as not
                                                // handled.
                                                return false;
                                        }
                                });

                                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

                                        @Override
                                        public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                                print.message("parcent.." + percent);
                                                sourceFound = true;
                                        }
                                });
                        }
                });

                videoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer player, int what, int extra) {
                                if (busy != null) {
                                        busy.dismis();
                                }
                                showProperErrorMessage(player, what);
                                // Returning true marks the error as handled, so the completion
                                // listener is not called and the activity stays open while the
                                // toast shows.
                                return true;
                        }
                });
        }

        /**
         * Walks the code chain and keeps the first matching message, falling back to unknownError.
         * For example, MEDIA_ERROR_TIMED_OUT gives someOperationTakes. The chain also tests two
         * MEDIA_INFO codes.
         */
        public void showProperErrorMessage(MediaPlayer player, int what) {
                String title = getString(R.string.unknownError);
                if (what == MediaPlayer.MEDIA_ERROR_IO) {
                        title = getString(R.string.fileOrNetworkError);
                } else if (what == MediaPlayer.MEDIA_ERROR_MALFORMED) {
                        title = getString(R.string.bitstreamIsNot);
                } else if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                        title = getString(R.string.TheVideoIsStreamed);
                } else if (what == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                        title = getString(R.string.someOperationTakes);
                } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                        title = getString(R.string.unspecifiedMedia);
                } else if (what == MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
                        title = getString(R.string.bitstreamIsConforming);
                } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING) {
                        title = getString(R.string.theVideoIstooComplex);
                } else if (what == MediaPlayer.MEDIA_INFO_NOT_SEEKABLE) {
                        title = getString(R.string.theMediaCannotBe);
                } 

                Toast.makeText(con, title, Toast.LENGTH_SHORT).show();
        }

        /**
         * Width in pixels of the default display, read fresh on each call.
         */
        public int getwidth() {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                return displaymetrics.widthPixels;

        }

        /**
         * Height in pixels of the default display, read fresh on each call.
         */
        public int getHeight() {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                return displaymetrics.heightPixels;
        }

        @Override
        public boolean onKeyDown(int keycode, KeyEvent e) {
                // Only the first back press event finishes and is consumed; repeats from a held
                // key and all other keys go to the superclass.
                if (keycode == KeyEvent.KEYCODE_BACK && e.getRepeatCount() == 0) {
                        finish();
                        return true;
                }
                return super.onKeyDown(keycode, e);
        }

}
