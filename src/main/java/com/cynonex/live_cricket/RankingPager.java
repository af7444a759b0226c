/*
 * Feeds a view pager four ranking tabs. It creates a new fragment for each of positions 0 to 3 and
 * gives each a fixed title, in the order batsmen, bowlers, all-rounders and teams. Positions
 * outside that range get null from getItem and a blank title.
 */
package com.cynonex.live_cricket;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alnera.fragment.ranking_allrounder;
import com.alnera.fragment.ranking_batsmen;
import com.alnera.fragment.ranking_bowler;
import com.alnera.fragment.ranking_team;

/**
 * Four fixed tabs. RankingActivity casts its fragments by index, expecting batsmen, bowler,
 * all-rounder and team in that order.
 */
public class RankingPager extends FragmentStatePagerAdapter {

    public RankingPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Each position maps to one ranking fragment. For example, position 2 gives a new
        // ranking_allrounder, which the activity casts by that same index.
        switch (position) {
            case 0:
                ranking_batsmen tab1 = new ranking_batsmen();
                return tab1;
            case 1:
                ranking_bowler tab2 = new ranking_bowler();
                return tab2;
            case 2:
                ranking_allrounder tab3 = new ranking_allrounder();
                return tab3;
            case 3:
                ranking_team tab4 = new ranking_team();
                return tab4;

        }
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The titles follow the same order as getItem, so position 3 is both the ranking_team
        // fragment and the "Teams" tab.
        switch (position) {

            case 0:
                return "Batsmen";
            case 1:
                return "Bowlers";
            case 2:
                return "All-rounders";
            case 3:
                return "Teams";
            default:
                return " ";

        }
    }
}
