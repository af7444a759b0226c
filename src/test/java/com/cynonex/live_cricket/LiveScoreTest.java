/*
 * Drives the live score flow the way a user reaches it: from the splash's menu intent, to the
 * menu's Live Score button, to the match list, and then to the full scorecard, all loaded from the
 * feed that Host serves. Loads finish asynchronously, so each step waits with Host.await on an
 * adapter appearing or changing. levelSheet.status is static and shared, so tearDown restores it
 * after the test that changes it.
 */
package com.cynonex.live_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnera.fragment.fullScore_player;
import com.alnera.fragment.fullScore_score;
import com.alnera.utils.levelSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void tearDown() {
        // Puts back the status value the other tests rely on; without it, a later test could
        // inherit 2 and find that taps open nothing.
        levelSheet.status = 1;
    }

    /** Opens the list from the menu's Live Score button, with the intent the menu starts, and waits for it. */
    private static LiveScoreActivity openList() {
        // The menu intent from the splash carries the feed URLs, so the list is opened with
        // exactly the intent that the menu's button starts.
        ManuPage menu = Robolectric.buildActivity(ManuPage.class, Host.menuIntent()).setup().get();
        menu.findViewById(R.id.liveScore_btn).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        LiveScoreActivity live = Robolectric.buildActivity(LiveScoreActivity.class, next).setup().get();
        // The list gets its adapter only when the async load delivers on the main looper.
        Host.await(() -> list(live, R.id.shortDescList).getAdapter() != null);
        return live;
    }

    /** Taps a match of the list and returns the intent it started, or null. */
    private static Intent tap(LiveScoreActivity live, int position) {
        // Clicks with a null view and uses the position as the row id, which is enough to reach
        // the list's item listener.
        list(live, R.id.shortDescList).performItemClick(null, position, position);
        return shadowOf(live).getNextStartedActivity();
    }

    private static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    /** The texts of the given views in one row of a list. */
    private static String row(ListView list, int position, int... ids) {
        // Builds a fresh row view with getView and joins the chosen TextView texts with '|'. For
        // example, ids showing "AUS" and "102/2" give "AUS|102/2|", and an empty text leaves two
        // bars side by side.
        View row = list.getAdapter().getView(position, null, list);
        StringBuilder sb = new StringBuilder();
        for (int id : ids)
            sb.append(((TextView) row.findViewById(id)).getText()).append('|');
        return sb.toString();
    }

    @Test
    public void listShowsEveryMatchAndRefreshLoadsAgain() {
        LiveScoreActivity live = openList();
        ListView list = list(live, R.id.shortDescList);
        assertEquals(3, list.getAdapter().getCount());
        int[] ids = {R.id.vanue, R.id.status, R.id.team1Name, R.id.team1Score, R.id.team1Over,
                R.id.team2Name, R.id.team2Score, R.id.team2Over};
        // with a miniscore the batting team comes first, with its score and overs
        assertEquals("2nd T20I at Guwahati, Oct 01 2025|Australia need 67 runs in 45 balls|AUS|102/2|ov : 12.3|"
                + "IND|168/4|ov : 20|", row(list, 0, ids));
        // Matches with no miniscore leave score and overs empty, which is why "||" follows each
        // team name.
        assertEquals("1st ODI at Lahore, Oct 01 2025|New Zealand opt to bowl|PAK|||NZ|||", row(list, 1, ids));
        assertEquals("3rd Test at Cape Town, Oct 02 2025|Match starts at 08:00 GMT|SA|||ENG|||", row(list, 2, ids));

        // The refresh check compares adapter identity: a new adapter instance shows that a second
        // load finished.
        ListAdapter before = list.getAdapter();
        live.findViewById(R.id.refresh).performClick();
        Host.await(() -> list.getAdapter() != before);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void previewMatchToastsAndStartedMatchOpensItsScorecard() {
        LiveScoreActivity live = openList();
        // Row 2 is a match not yet started. Tapping it toasts and starts no activity.
        assertNull(tap(live, 2));
        assertEquals("Yet Not Start Playing.", ShadowToast.getTextOfLatestToast());

        Intent next = tap(live, 0);
        assertEquals(LiveFullScoreActivity.class.getName(), next.getComponent().getClassName());
        // The started match passes a relative path in url_, not a full feed URL.
        assertEquals("match/20301/", next.getStringExtra("url_"));
    }

    @Test
    public void fullScorecardFillsBothTabsFromOneLoadAndRefreshes() {
        LiveFullScoreActivity full = Robolectric.buildActivity(LiveFullScoreActivity.class, tap(openList(), 0))
                .setup().get();
        ListView batting = list(full, R.id.battingList), bowling = list(full, R.id.bowlingList),
                wickets = list(full, R.id.wicketsList), players = list(full, R.id.playersList);
        // The players list belongs to the second tab, and waiting for it ensures that one load has
        // filled both tabs.
        Host.await(() -> players.getAdapter() != null);
        assertTrue(full.getSupportFragmentManager().getFragments().get(0) instanceof fullScore_score);
        assertTrue(full.getSupportFragmentManager().getFragments().get(1) instanceof fullScore_player);

        // both innings, in order: 6 + 4 batsmen, 5 + 5 bowlers, 4 + 2 wickets
        assertEquals(10, batting.getAdapter().getCount());
        assertEquals("Rohit Sharma|c Warner b Starc|34|25|4|1|", row(batting, 0, R.id.batingName,
                R.id.batingStatus, R.id.batingRun, R.id.batingBall, R.id.bating4s, R.id.bating6s));
        // The first innings has 6 batsmen at indices 0 to 5, so index 6 is the first batsman of
        // the second innings.
        assertEquals("Travis Head|", row(batting, 6, R.id.batingName));
        assertEquals(10, bowling.getAdapter().getCount());
        assertEquals("Pat Cummins|4|0|35|1|2|1|", row(bowling, 1, R.id.bowlingName, R.id.bowlingOver,
                R.id.bowlingMadain, R.id.bowlingRun, R.id.bowlingWicket, R.id.bowlingWd, R.id.bowlingNb));
        // Likewise, 5 first-innings bowlers put the second innings' first bowler at index 5.
        assertEquals("Jasprit Bumrah|", row(bowling, 5, R.id.bowlingName));
        assertEquals(6, wickets.getAdapter().getCount());
        // With 4 first-innings wickets, index 4 is the first wicket of the second innings.
        assertEquals("Travis Head|1-58|6.1|", row(wickets, 4, R.id.wicketName, R.id.wicketRunTime,
                R.id.wicketBolingTime));
        assertEquals(22, players.getAdapter().getCount());
        assertEquals("Josh Hazlewood|", row(players, 21, R.id.playerName));

        ListAdapter before = batting.getAdapter(), playersBefore = players.getAdapter();
        full.findViewById(R.id.refresh).performClick();
        // The test waits for the players list to change and then checks that batting also has a
        // new adapter, so that both tabs reload together.
        Host.await(() -> players.getAdapter() != playersBefore);
        assertNotSame(before, batting.getAdapter());
        assertEquals(10, batting.getAdapter().getCount());
    }

    @Test
    public void scorecardWithEmptyMatchIdShowsSorry() {
        // Row 1's scorecard path leads to a match with an empty id. The screen toasts "Sorry" and
        // leaves both lists without adapters.
        Intent next = tap(openList(), 1);
        assertEquals("match/20302/", next.getStringExtra("url_"));
        LiveFullScoreActivity full = Robolectric.buildActivity(LiveFullScoreActivity.class, next).setup().get();
        Host.await(() -> "Sorry No Data Available Now".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(list(full, R.id.battingList).getAdapter());
        assertNull(list(full, R.id.playersList).getAdapter());
    }

    @Test
    public void startedMatchOpensNothingUnlessStatusIsOne() {
        LiveScoreActivity live = openList();
        // Any status other than 1 stops a started match from opening, even one that opened in the
        // previous test.
        levelSheet.status = 2;
        assertNull(tap(live, 0));
    }

    @Test
    public void withoutExtrasNothingLoadsAndRefreshIsInert() {
        // Without intent extras neither screen has a URL, so nothing loads and neither refresh
        // button gets a listener.
        LiveScoreActivity live = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        LiveFullScoreActivity full = Robolectric.buildActivity(LiveFullScoreActivity.class).setup().get();
        // Awaiting a condition that already holds idles the main looper once, so any posted work
        // runs before the checks.
        Host.await(() -> true);
        assertNull(list(live, R.id.shortDescList).getAdapter());
        assertFalse(live.findViewById(R.id.refresh).hasOnClickListeners());
        assertFalse(full.findViewById(R.id.refresh).hasOnClickListeners());
        assertNull(list(full, R.id.battingList).getAdapter());
    }
}
