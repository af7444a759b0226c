/*
 * Drives the point-table screens through Robolectric the way a user does. openSources taps the
 * menu button and waits for the sources list to fill, and openDetails builds on it by tapping a
 * series and waiting until the details RecyclerView has laid out rows. The team and gap helpers
 * read laid-out row views by adapter position, so they work only for positions currently on
 * screen. The last test calls getPointTableList directly on a details screen built without an
 * intent, which checks the parser apart from any feed.
 */
package com.cynonex.live_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnera.jsonData.PointTable;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PointTableTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one starts from the same Host setup and reads feeds from
        // Host.base().
        Host.start();
    }

    /** Menu -> point-table button -> sources list loaded; returns the list screen. */
    private PointTableSource openSources() {
        ManuPage menu = Robolectric.buildActivity(ManuPage.class, Host.menuIntent()).setup().get();
        menu.findViewById(R.id.pointTable_btn).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Checks that the menu button targets the sources screen before building it from that same
        // intent, so the extras the menu set reach PointTableSource.
        assertEquals(PointTableSource.class.getName(), next.getComponent().getClassName());
        PointTableSource src = Robolectric.buildActivity(PointTableSource.class, next).setup().get();
        ListView list = src.findViewById(R.id.pointTableList);
        // The list fills asynchronously; without this wait, the later getCount and item clicks
        // would see an empty or missing adapter.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return src;
    }

    /** Taps the series at position on the sources list and opens the details screen it starts. */
    private RecyclerView openDetails(int position) {
        PointTableSource src = openSources();
        // The ListView shadow's performItemClick goes through the list's item-click listener,
        // which is what starts the details activity.
        shadowOf((ListView) src.findViewById(R.id.pointTableList)).performItemClick(position);
        Intent next = shadowOf(src).getNextStartedActivity();
        PointTableDetails details = Robolectric.buildActivity(PointTableDetails.class, next).setup().get();
        RecyclerView rv = details.findViewById(R.id.recyclerview);
        // Also waits for getChildCount above zero, since team and gap need rows that have been
        // laid out, not just an adapter that holds items.
        Host.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, so callers must stay
     * within the visible rows.
     */
    private static String team(RecyclerView rv, int position) {
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(R.id.teamName))
                .getText().toString();
    }

    /** Space between the row at position and the one above it. */
    private static int gap(RecyclerView rv, int position) {
        // Distance from the bottom of the row above to the top of this row, so position must be at
        // least 1. Example: if row 2 sits g pixels below row 1 and row 3 sits g + h below row 2,
        // then gap(3) - gap(2) is h.
        return rv.getLayoutManager().findViewByPosition(position).getTop()
                - rv.getLayoutManager().findViewByPosition(position - 1).getBottom();
    }

    @Test
    public void sourcesListTheSeriesAndATapOpensItsTable() {
        PointTableSource src = openSources();
        ListView list = src.findViewById(R.id.pointTableList);
        // The sources feed holds two series, and index 1 is the second of them.
        assertEquals(2, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.pointtableName);
        assertEquals("Asia Cup 2016", row.getText().toString());

        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(src).getNextStartedActivity();
        assertEquals(PointTableDetails.class.getName(), next.getComponent().getClassName());
        // Tapping index 0 passes that series' table URL in the extra "url_", built on the same
        // base as the other feeds.
        assertEquals(Host.base() + "pointtable/1001.json", next.getStringExtra("url_"));
    }

    @Test
    public void detailsShowEveryTeamUnderItsGroupHeader() {
        RecyclerView rv = openDetails(0);
        // Six teams in two groups of three.
        assertEquals(6, rv.getAdapter().getItemCount());
        String[] teams = {"West Indies", "England", "South Africa", "New Zealand", "India", "Pakistan"};
        for (int i = 0; i < teams.length; i++)
            assertEquals(teams[i], team(rv, i));
        TextView nz = (TextView) rv.getLayoutManager().findViewByPosition(3).findViewById(R.id.points);
        assertEquals("8", nz.getText().toString());

        StickyRecyclerHeadersAdapter<?> adapter = (StickyRecyclerHeadersAdapter<?>) rv.getAdapter();
        // The decoration at index 1 is cast to the sticky-header decoration, so the details screen
        // must add it second.
        StickyRecyclerHeadersDecoration headers = (StickyRecyclerHeadersDecoration) rv.getItemDecorationAt(1);
        for (int i = 0; i < teams.length; i++) {
            // Header ids follow the groups: rows 0 to 2 share id 1 and rows 3 to 5 share id 2, and
            // each header view shows its row's group label.
            assertEquals(i < 3 ? 1 : 2, adapter.getHeaderId(i));
            assertEquals(i < 3 ? "Group 1" : "Group 2",
                    ((TextView) headers.getHeaderView(rv, i)).getText().toString());
        }
        // a header takes room above the first row of each group only
        int h = headers.getHeaderView(rv, 0).getHeight();
        assertTrue(h > 0);
        // Subtracting two gaps cancels the ordinary row spacing. Row 3 opens Group 2 and has a
        // header above it, while row 2 does not, so the difference must equal exactly one header
        // height.
        assertEquals(h, gap(rv, 3) - gap(rv, 2));
    }

    @Test
    public void rowMissingAFieldEndsTheParseKeepingEarlierRows() {
        // the Asia Cup sample's third team has no "runrate"
        RecyclerView rv = openDetails(1);
        // Parsing stops at the third team, and only the two rows read before it are shown.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("India", team(rv, 0));
        assertEquals("Bangladesh", team(rv, 1));
    }

    @Test
    public void groupsAreNumberedFromOneInFeedOrder() {
        // Built without an intent, so no feed is loaded and only the parser is exercised.
        PointTableDetails details = Robolectric.buildActivity(PointTableDetails.class).setup().get();
        // Row template with every field filled in; %s becomes the team name.
        String row = "{\"teamId\":1,\"teamName\":\"%s\",\"played\":1,\"won\":1,\"lost\":0,\"noresults\":0,"
                + "\"tie\":0,\"pointsscored\":\"2\",\"runrate\":\"+1.0\",\"draw\":0,\"quotient\":\"\","
                + "\"forValue\":\"\",\"againstValue\":\"\"}";
        // "Super 8" comes first in the JSON and gets id 1 even though "Group A" sorts before it by
        // name, so ids follow feed order.
        List<PointTable> rows = details.getPointTableList("{\"group\":{\"Super 8\":[" + String.format(row, "X")
                + "],\"Group A\":[" + String.format(row, "Y") + "," + String.format(row, "Z") + "]}}");
        assertEquals(3, rows.size());
        assertEquals("Super 8", rows.get(0).getHeaderLabel());
        assertEquals(1, rows.get(0).getHeaderId());
        assertEquals("Group A", rows.get(2).getHeaderLabel());
        // Both rows of the second group share its id, so the id counts groups, not rows.
        assertEquals(2, rows.get(1).getHeaderId());
        assertEquals(2, rows.get(2).getHeaderId());
        // no "group" object: nothing to show
        assertEquals(0, details.getPointTableList("{\"pointsTable\":[]}").size());
    }
}
