/*
 * Supplies the two tabs of the full score screen: position 0 is a new fullScore_score page and
 * position 1 a new fullScore_player page, each with its own title.
 */
package com.cynonex.live_cricket;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alnera.fragment.fullScore_player;
import com.alnera.fragment.fullScore_score;

public class FullScorePager extends FragmentStatePagerAdapter {

    public FullScorePager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new fullScore_score();
            case 1:
                return new fullScore_player();

        }
        return null;
    }

    @Override
    public int getCount() {
        // Returning 2 keeps the pager to the two positions that getItem and getPageTitle handle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {

            case 0:
                return "Score Board";
            case 1:
                return "Playing X1";
            default:
                return " ";

        }
    }
}
