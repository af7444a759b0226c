/*
 * Tests the live TV path from the menu's Live TV button to the three-tab channel screen, and from
 * a tapped row to the player chosen for its type. Tabs are found by fragment index, so the tests
 * depend on LiveTvPager's order: sports, then channels, then movies. Channel lists load
 * asynchronously and are awaited per tab. The player tests also cover the busy dialog, decoder
 * errors, missing extras, and MyApplication.videoClasscall's type matching.
 */
package com.cynonex.live_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.VideoView;

import com.alnera.adapter.imageAdapter;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Opens the TV screen from the menu's Live TV button, with the intent the menu starts. */
    private static LiveTvActivity openTv() {
        // Uses the menu's real intent so that the TV screen gets the feed's channels URL in url_.
        ManuPage menu = Robolectric.buildActivity(ManuPage.class, Host.menuIntent()).setup().get();
        menu.findViewById(R.id.liveTv_btn).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(LiveTvActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LiveTvActivity.class, next).setup().get();
    }

    private static ListView tab(LiveTvActivity tv, int index) {
        // Fragment index equals tab position, and every tab's list uses the liveTvList id.
        return tv.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.liveTvList);
    }

    /** Taps a row of a tab and returns the play intent, checking the manifest routes it to player. */
    private static Intent play(LiveTvActivity tv, int tab, int row, Class<?> player) {
        // The started intent is read from the application's shadow, not the activity's.
        // resolveActivity then checks that the intent's action reaches the expected player class
        // through the manifest.
        tab(tv, tab).performItemClick(null, row, row);
        Intent next = shadowOf(tv.getApplication()).getNextStartedActivity();
        assertEquals(player.getName(),
                next.resolveActivity(tv.getPackageManager()).getClassName());
        return next;
    }

    @Test
    public void channelsAreSplitIntoThreeTabsByCategory() {
        LiveTvActivity tv = openTv();
        Host.await(() -> tab(tv, 0).getAdapter() != null);
        ViewPager pager = tv.findViewById(R.id.view_pager);
        String[] titles = {"Live Sports", "Tv Channels", "Movies"};
        String[][] names = {{"Cricket Highlights", "Sports Live 1"}, {"Bangla News 24", "Bangla Music"},
                {"Classic Movie", "Weekend Movie"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            ListView list = tab(tv, i);
            assertEquals(names[i].length, list.getAdapter().getCount());
            for (int r = 0; r < names[i].length; r++) {
                // Rows are read straight from imageAdapter's list of maps under the "channel_name"
                // key, which avoids inflating row views.
                HashMap<String, String> row = ((imageAdapter) list.getAdapter()).list.get(r);
                assertEquals(names[i][r], row.get("channel_name"));
            }
        }

        // Copies the menu intent but points url_ at an empty channel feed. The result is a "Sorry"
        // toast and a first tab with no adapter.
        Intent noChannels = new Intent(tv.getIntent()).putExtra("url_", Host.base() + "tv/empty.json");
        LiveTvActivity empty = Robolectric.buildActivity(LiveTvActivity.class, noChannels).setup().get();
        Host.await(() -> "Sorry No Data Available Now".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(tab(empty, 0).getAdapter());
    }

    @Test
    public void youtubeRowPlaysItsIdInYoutubeMain() {
        LiveTvActivity tv = openTv();
        Host.await(() -> tab(tv, 2).getAdapter() != null);
        // Row 0 of the movies tab is a YouTube row, and YoutubeMain must hand its video id to the
        // player view.
        Intent intent = play(tv, 2, 0, YoutubeMain.class);
        YoutubeMain yt = Robolectric.buildActivity(YoutubeMain.class, intent).setup().get();
        YouTubePlayerView view = yt.findViewById(R.id.youtube_view);
        assertEquals("Rt8vQe2LmZ0", view.player.videoId);
    }

    @Test
    public void streamRowsPlayInMainActivity() throws Exception {
        LiveTvActivity tv = openTv();
        Host.await(() -> tab(tv, 1).getAdapter() != null);
        Intent exo = play(tv, 1, 1, MainActivity.class);
        // Row 1 of the channels tab and row 1 of the sports tab both go to MainActivity with the
        // stream in the "url" extra. The sports row also carries state "true".
        assertEquals("http://streamsite.example/live/music.m3u8", exo.getStringExtra("url"));
        Intent other = play(tv, 0, 1, MainActivity.class);
        String url = "http://streamsite.example/live/sports1.m3u8";
        assertEquals(url, other.getStringExtra("url"));
        assertEquals("true", other.getStringExtra("state"));

        MainActivity player = Robolectric.buildActivity(MainActivity.class, other).setup().get();
        // The busy dialog is shown as the player starts and stays until the stream is prepared.
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(busy.isShowing());
        VideoView video = player.findViewById(R.id.fullvideoview);
        assertEquals(url, shadowOf(video).getVideoPath());
        // The device's decoder, played by ShadowMediaPlayer, reports to the VideoView's listeners.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The decoder uses the VideoView's own prepared and error listeners. prepareAsync followed
        // by an idle fires onPrepared, which must hide the busy dialog.
        MediaPlayer decoder = new MediaPlayer();
        decoder.setOnPreparedListener(shadowOf(video).getOnPreparedListener());
        decoder.setOnErrorListener(shadowOf(video).getOnErrorListener());
        decoder.setDataSource(url);
        decoder.prepareAsync();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(busy.isShowing());

        // An IO error only toasts its message and keeps the player open. Back then finishes it.
        shadowOf(decoder).invokeErrorListener(MediaPlayer.MEDIA_ERROR_IO, 0);
        assertEquals("File or network related operation errors.", ShadowToast.getTextOfLatestToast());
        assertFalse(player.isFinishing());
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerWithoutExtrasSaysSorryAndCloses() {
        // With no extras the player shows a "sorry" alert, and its OK button finishes the activity
        // once the looper runs the click.
        MainActivity player = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("sorry", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoClasscallMatchesTypesIgnoringCaseAndSkipsOthers() {
        // The rows are built by hand, so the feed is never used. The type is matched ignoring
        // case: "YouTube", "OTHER" and "Exo" each start their own action, and "flash" matches
        // none, so nothing starts.
        LiveTvActivity tv = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> row = new HashMap<String, String>();
        row.put("channel_link", "aGVsbG8=");
        row.put("state", "false");
        rows.add(row);
        MyApplication app = MyApplication.getInstance();
        app.videoClasscall("YouTube", 0, tv, rows);
        assertEquals("com.example.banglaentertainment.Youtubemain",
                shadowOf(tv).getNextStartedActivity().getAction());
        app.videoClasscall("OTHER", 0, tv, rows);
        assertEquals("com.example.banglaentertainment.MainACTIVITY",
                shadowOf(tv).getNextStartedActivity().getAction());
        app.videoClasscall("Exo", 0, tv, rows);
        assertEquals("com.example.banglaentertainment.videoplayActivity",
                shadowOf(tv).getNextStartedActivity().getAction());
        app.videoClasscall("flash", 0, tv, rows);
        assertNull(shadowOf(tv).getNextStartedActivity());
    }
}
