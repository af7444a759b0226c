/*
 * Tests the menu screen built from the intent that the splash starts. Each test edits that intent
 * before opening the menu, to check which buttons show, what an empty URL does, where each button
 * goes, the interstitial ad shown before leaving, the drawer's store and share items, and how back
 * handles the drawer. Drawer slides are driven frame by frame, because closing runs as an
 * animation.
 */
package com.cynonex.live_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ManuPageTest {

    /**
     * BUTTONS and SCREENS are parallel arrays: BUTTONS[i] must open SCREENS[i], so their orders
     * must stay together.
     */
    private static final int[] BUTTONS = {R.id.liveScore_btn, R.id.liveTv_btn, R.id.playerRanking_btn,
            R.id.pointTable_btn, R.id.bplTeam_btn, R.id.bplSchedule_btn};
    private static final Class<?>[] SCREENS = {LiveScoreActivity.class, LiveTvActivity.class, RankingActivity.class,
            PointTableSource.class, BplTeamSquardActivity.class, BplScheduleActivity.class};

    /**
     * Built once per test from the splash, so edits made in one test do not leak into another.
     */
    private Intent menuIntent;

    @Before
    public void setUp() throws Exception {
        Host.start();
        menuIntent = Host.menuIntent();
    }

    private ManuPage open() {
        return Robolectric.buildActivity(ManuPage.class, menuIntent).setup().get();
    }

    @Test
    public void buttonsShowOnlyWithTheirText() {
        // A missing text hides a button, and so does a text of " null ". Every other button shows
        // with its feed text.
        menuIntent.removeExtra("pointTableText");
        menuIntent.putExtra("bplScheduleText", " null ");
        ManuPage menu = open();
        String[] texts = {"Live Score", "Live TV", "Rankings", null, "Team Squads", null};
        for (int i = 0; i < BUTTONS.length; i++) {
            Button b = menu.findViewById(BUTTONS[i]);
            assertEquals(texts[i] != null, b.getVisibility() == View.VISIBLE);
            if (texts[i] != null)
                assertEquals(texts[i], b.getText().toString());
        }
    }

    @Test
    public void emptyUrlShowsToastAndOpensNothing() {
        // An empty URL makes the button toast and start nothing.
        menuIntent.putExtra("bplScheduleUrl", "");
        ManuPage menu = open();
        menu.findViewById(R.id.bplSchedule_btn).performClick();
        assertEquals("No Data Available..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        ManuPage menu = open();
        for (int i = 0; i < BUTTONS.length; i++) {
            menu.findViewById(BUTTONS[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), next.getComponent().getClassName());
            // Only the first two screens are checked for their feed URL, score/live.json and
            // tv/channels.json on the Host server.
            if (i == 0)
                assertEquals(Host.base() + "score/live.json", next.getStringExtra("url_"));
            if (i == 1)
                assertEquals(Host.base() + "tv/channels.json", next.getStringExtra("url_"));
        }
    }

    @Test
    public void loadedAdIsShownAndTheScreenOpensWhenItCloses() {
        ManuPage menu = open();
        // The ad is marked loaded, so the click shows it rather than starting the screen, and
        // shown leaves it unloaded.
        InterstitialAd ad = menu.apps.mInterstitialAd;
        int requests = ad.getRequestCountForTest();
        ad.setLoadedForTest(true);
        menu.findViewById(R.id.liveTv_btn).performClick();
        assertFalse(ad.isLoaded());
        assertNull(shadowOf(menu).getNextStartedActivity());

        // Closing the ad starts the screen the click chose and requests one more ad, so the
        // request count rises by exactly 1.
        ad.getAdListener().onAdClosed();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(LiveTvActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Host.base() + "tv/channels.json", next.getStringExtra("url_"));
        assertEquals(requests + 1, ad.getRequestCountForTest());
    }

    @Test
    public void drawerItemsOpenStoreAndShareAndCloseTheDrawer() {
        ManuPage menu = open();
        DrawerLayout drawer = menu.findViewById(R.id.drawer_layout);
        NavigationView nav = menu.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_rate, R.id.nav_humaun, R.id.nav_salah, R.id.nav_rupkotha, R.id.nav_hadith,
                R.id.nav_quranAll, R.id.nav_herbal, R.id.nav_more, R.id.nav_share};
        String[] apps = {"com.cynonex.live_cricket", "com.example.mathgameen1", "com.example.stepbystepsalah2",
                "com.example.arupkothargolpo", "com.example.alhadithbangla", "com.example.bfullquranalllan",
                "com.example.bveshojmedicine"};
        for (int i = 0; i < items.length; i++) {
            // Opens without animation so that every item starts from an open drawer. Every item
            // must close the drawer once the slide settles.
            drawer.openDrawer(GravityCompat.START, false);
            assertFalse(nav.getMenu().findItem(items[i]).getTitle().toString().isEmpty());
            nav.getMenu().performIdentifierAction(items[i], 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent next = shadowOf(menu).getNextStartedActivity();
            // The first seven items open store pages for the listed ids, nav_more opens the
            // developer page, and nav_share wraps an ACTION_SEND in a chooser.
            if (i < apps.length)
                assertEquals("market://details?id=" + apps[i], next.getDataString());
            else if (items[i] == R.id.nav_more)
                assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", next.getDataString());
            else {
                assertEquals(Intent.ACTION_CHOOSER, next.getAction());
                Intent share = next.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, share.getAction());
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                        .endsWith("http://play.google.com/store/apps/details?id=com.cynonex.live_cricket"));
            }
        }
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        ManuPage menu = open();
        DrawerLayout drawer = menu.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back only closes the open drawer and the screen stays. The second back
        // finishes it.
        menu.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    /** Plays the frames a device draws while the drawer slides (each draw pass calls computeScroll). */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms cover about 960 ms, enough for the drawer's slide to finish.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
