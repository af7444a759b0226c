/*
 * Checks the rankings screen reached from the menu. open builds the screen from the intent the
 * menu starts, and it can first replace the stored team-ranking URL so that the team feed fails.
 * openAndLoad then waits for the format grid to get its adapter. The row, leaders and buttons
 * helpers read adapter views straight from the four tab fragments and from the grid, so each test
 * can compare a whole screen as a short string. A failed team load leaves the grid and every tab
 * without an adapter, and grid taps change nothing once no running task is reported.
 */
package com.cynonex.live_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnera.sqldb.PMSharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Rankings reached from the menu's rankings button: four tabs and the T20/ODI/TEST grid. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /**
     * Set by open and read by every helper, so open must run before any of them.
     */
    private RankingActivity ranking;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Opens the screen as the menu does; teamUrl, if given, replaces the stored team ranking URL. */
    private void open(String teamUrl) {
        ManuPage menu = Robolectric.buildActivity(ManuPage.class, Host.menuIntent()).setup().get();
        if (teamUrl != null)
            PMSharedPrefUtil.setSetting(menu.getApplicationContext(), "teamrankurl", teamUrl);
        menu.findViewById(R.id.playerRanking_btn).performClick();
        ranking = Robolectric.buildActivity(RankingActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
        grid = ranking.findViewById(R.id.ranking_series_grid);
    }

    private void openAndLoad() {
        open(null);
        // The grid gets its adapter only after the team feed loads, because a failed team load
        // leaves it null, so waiting on it waits for the whole load chain.
        Host.await(() -> grid.getAdapter() != null);
    }

    private View row(int tab, int position) {
        // Fragment index matches tab index: 0 is Batsmen and 3 is Teams.
        ListView list = ranking.getSupportFragmentManager().getFragments().get(tab).getView()
                .findViewById(R.id.ranking_list);
        // Builds a fresh row view with no recycled view, so it works whether or not the row is on
        // screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first row's name in each of the four tabs. */
    private String leaders() {
        StringBuilder s = new StringBuilder();
        for (int tab = 0; tab < 4; tab++)
            s.append(text(row(tab, 0), R.id.team1)).append(';');
        return s.toString();
    }

    /** The grid labels, the selected one in brackets. */
    private String buttons() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            View b = grid.getAdapter().getView(i, null, grid);
            // Unselected buttons have a plain ColorDrawable background, and any other background
            // type counts as selected and is shown in brackets, for example "[T20] ODI TEST".
            boolean selected = !(b.findViewById(R.id.seriesBtnlayout).getBackground() instanceof ColorDrawable);
            String label = text(b, R.id.seriesBtn);
            s.append(selected ? "[" + label + "]" : label).append(' ');
        }
        return s.toString().trim();
    }

    private void tap(int position) {
        // Fires the grid's item-click listener for position, as a tap would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
    }

    @Test
    public void loadsPlayersThenTeamsAndShowsT20InAllFourTabs() {
        openAndLoad();
        // T20 is selected when the screen first loads.
        assertEquals("[T20] ODI TEST", buttons());
        assertEquals("Babar Azam;Rashid Khan;Mohammad Nabi;Pakistan;", leaders());
        assertEquals("Batsmen", ranking.tabLayout.getTabAt(0).getText());
        assertEquals("Teams", ranking.tabLayout.getTabAt(3).getText());
        // The Teams tab lists three teams for T20.
        assertEquals(3, ((ListView) ranking.getSupportFragmentManager().getFragments().get(3).getView()
                .findViewById(R.id.ranking_list)).getCount());
    }

    @Test
    public void tapOnOdiOrTestShowsThatFormatInAllFourTabs() {
        openAndLoad();
        tap(1);
        assertEquals("T20 [ODI] TEST", buttons());
        assertEquals("Virat Kohli;Jasprit Bumrah;Shakib Al Hasan;England;", leaders());
        tap(2);
        assertEquals("T20 ODI [TEST]", buttons());
        assertEquals("Steve Smith;Pat Cummins;Jason Holder;India;", leaders());
    }

    @Test
    public void playerRowsHideTheRatingTeamRowsShowIt() {
        openAndLoad();
        View player = row(0, 1);
        assertEquals("2 Aaron Finch Australia 839", text(player, R.id.rankID) + " " + text(player, R.id.team1)
                + " " + text(player, R.id.team2) + " " + text(player, R.id.points));
        // The rating column is GONE in player rows, while team rows show it next to the points.
        assertEquals(View.GONE, player.findViewById(R.id.rating).getVisibility());
        View team = row(3, 0);
        assertEquals(View.VISIBLE, team.findViewById(R.id.rating).getVisibility());
        assertEquals("286 7730", text(team, R.id.rating) + " " + text(team, R.id.points));
    }

    @Test
    public void failedTeamLoadEndsTheChainWithNothingShown() {
        open(Host.base() + "ranking/missing.json");
        // Waits for the toast that the failed load shows, then checks that nothing was filled in.
        Host.await(() -> "Please Try Again Later.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(grid.getAdapter());
        for (Fragment tab : ranking.getSupportFragmentManager().getFragments())
            assertNull(((ListView) tab.getView().findViewById(R.id.ranking_list)).getAdapter());
    }

    @Test
    public void tapsChangeNothingOnceTheAppIsNoLongerRunning() {
        openAndLoad();
        // An empty running-task list makes the app look as if it is no longer running, so the ODI
        // tap after it must leave the T20 leaders in place.
        shadowOf((ActivityManager) ranking.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.<ActivityManager.RunningTaskInfo>emptyList());
        tap(1);
        assertEquals("Babar Azam;Rashid Khan;Mohammad Nabi;Pakistan;", leaders());
    }
}
