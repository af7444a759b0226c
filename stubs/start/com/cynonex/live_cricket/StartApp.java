// The start example: does the host's part only. It serves stubs/feed through the feed server, points
// levelSheet.url at it, launches SplashScreenActivity under Robolectric, lets the config load, follows
// the started intent to ManuPage and prints the menu buttons that show, with their texts.
package com.cynonex.live_cricket;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.start();
        Intent menuIntent = Host.menuIntent();
        ManuPage menu = Robolectric.buildActivity(ManuPage.class, menuIntent).setup().get();
        int[] ids = {R.id.liveScore_btn, R.id.liveTv_btn, R.id.playerRanking_btn, R.id.pointTable_btn,
                R.id.bplTeam_btn, R.id.bplSchedule_btn};
        System.out.println("ManuPage opened from the splash; buttons shown:");
        for (int id : ids) {
            Button button = menu.findViewById(id);
            if (button.getVisibility() == View.VISIBLE)
                System.out.println("  " + menu.getResources().getResourceEntryName(id) + ": " + button.getText());
        }
    }
}
