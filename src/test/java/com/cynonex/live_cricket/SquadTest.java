/*
 * Walks the squad and schedule screens from the menu under a fixed UTC default time zone, so
 * schedule times come out the same on any machine. fromMenu builds a fresh menu from
 * Host.menuIntent, taps a button and returns the intent it starts, and each test then builds the
 * target screen from that intent. Host.await waits for the feeds to fill the lists. The tests
 * follow a team tap to its player list, check one schedule row's text, and cover a player screen
 * with no id, an unknown id, and an offline team screen.
 */
package com.cynonex.live_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

/** Team squads -> player squad, and the schedule, reached from the menu as a user does. */
@RunWith(RobolectricTestRunner.class)
public class SquadTest {

    /**
     * Holds the machine's default zone so tearDown can restore it, because setDefault changes
     * JVM-wide state that later tests share.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        Host.start();
        // A fixed UTC zone makes the schedule time format to a known text.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** The intent the menu starts when its button is tapped. */
    private static Intent fromMenu(int button) {
        ManuPage menu = Robolectric.buildActivity(ManuPage.class, Host.menuIntent()).setup().get();
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void teamTapListsThatTeamsPlayers() {
        Intent next = fromMenu(R.id.bplTeam_btn);
        BplTeamSquardActivity teams = Robolectric.buildActivity(BplTeamSquardActivity.class, next).setup().get();
        ListView list = teams.findViewById(R.id.bplTeamList);
        Host.await(() -> list.getAdapter() != null);
        // Four teams are listed, and the tap below on index 1 passes that team's id.
        assertEquals(4, list.getCount());
        assertEquals("Comilla Victorians", text(list.getAdapter().getView(1, null, list), R.id.bplTeamName));

        // A null view is enough here, so the listener uses only the position.
        list.performItemClick(null, 1, 0);
        Intent players = shadowOf(teams).getNextStartedActivity();
        assertEquals(BplPlayerSquardActivity.class.getName(), players.getComponent().getClassName());
        // The team id travels as the string extra "id".
        assertEquals("1102", players.getStringExtra("id"));

        BplPlayerSquardActivity squad = Robolectric.buildActivity(BplPlayerSquardActivity.class, players).setup().get();
        ListView playerList = squad.findViewById(R.id.bplPlayerList);
        Host.await(() -> playerList.getAdapter() != null);
        assertEquals(4, playerList.getCount());
        assertEquals("Imran Kabir", text(playerList.getAdapter().getView(0, null, playerList), R.id.bplPlayerName));
    }

    @Test
    public void scheduleShowsDateTeamsMatchGroundCityAndStatus() {
        Intent next = fromMenu(R.id.bplSchedule_btn);
        BplScheduleActivity schedule = Robolectric.buildActivity(BplScheduleActivity.class, next).setup().get();
        ListView list = schedule.findViewById(R.id.scheduleList);
        Host.await(() -> list.getAdapter() != null);
        assertEquals(4, list.getCount());

        View row = list.getAdapter().getView(0, null, list);
        // The date is upper case and gives the day, date and 12-hour time with AM or PM.
        assertEquals("SAT, 05 JAN 2019 - 06:30 AM", text(row, R.id.Matchtime));
        assertEquals("Dhaka Dynamites", text(row, R.id.team1Name));
        assertEquals("Rangpur Riders", text(row, R.id.team2Name));
        String status = text(row, R.id.StatusVanue);
        // (?s) lets \s+ match line breaks too, so the match number, the ground with its city, and
        // the result can be separated by any whitespace.
        assertTrue(status, status.matches("(?s)1st Match\\s+Shere Bangla National Stadium,Dhaka\\s+Dhaka Dynamites won by 8 wkts"));
    }

    @Test
    public void playerSquadNeedsATeamIdAndTellsWhenItsFeedFails() {
        // With an empty intent there is no "id", so the screen shows no dialog and sets no
        // adapter.
        BplPlayerSquardActivity none = Robolectric.buildActivity(BplPlayerSquardActivity.class, new Intent()).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(((ListView) none.findViewById(R.id.bplPlayerList)).getAdapter());

        // An id with no matching player feed makes the load fail, which shows as the retry toast
        // with the list left empty.
        Intent unknown = new Intent(none, BplPlayerSquardActivity.class).putExtra("id", "9999");
        BplPlayerSquardActivity squad = Robolectric.buildActivity(BplPlayerSquardActivity.class, unknown).setup().get();
        Host.await(() -> "Please Try Again Later.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((ListView) squad.findViewById(R.id.bplPlayerList)).getAdapter());
    }

    @Test
    public void offlineScreenHidesAdStripAndAlertsInsteadOfLoading() {
        Intent next = fromMenu(R.id.bplTeam_btn);
        Context app = RuntimeEnvironment.getApplication();
        // Goes offline only after the menu intent exists, so only the team screen is created
        // offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        BplTeamSquardActivity teams = Robolectric.buildActivity(BplTeamSquardActivity.class, next).setup().get();
        // Offline, the ad strip is hidden, an alert replaces loading, and the list gets no
        // adapter.
        assertEquals(View.GONE, teams.findViewById(R.id.layout_adview).getVisibility());
        assertEquals("Sorry no internet connection available!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(((ListView) teams.findViewById(R.id.bplTeamList)).getAdapter());
    }
}
