/*
 * Feeds a view pager three tabs. On request it creates a new fragment for each position and gives
 * each position a fixed title: 0 is sports, 1 is channels and 2 is movies. Any position outside 0
 * to 2 gets null from getItem and a blank title.
 */
package com.cynonex.live_cricket;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alnera.fragment.live_movies;
import com.alnera.fragment.live_sports;
import com.alnera.fragment.live_tvcannels;

/**
 * Three fixed tabs. LiveTvActivity casts its fragments by index, expecting sports first, channels
 * second and movies third.
 */
public class LiveTvPager extends FragmentStatePagerAdapter {

    public LiveTvPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // A fresh fragment is built on every call, so no tab state is kept here; the pager decides
        // when to call this.
        switch (position) {
            case 0:
                live_sports tab1 = new live_sports();
                return tab1;
            case 1:
                live_tvcannels tab2 = new live_tvcannels();
                return tab2;
            case 2:
                live_movies tab3 = new live_movies();
                return tab3;

        }
        return null;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem and getPageTitle, or the pager asks
        // for a position that yields null.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {

            case 0:
                return "Live Sports";
            case 1:
                return "Tv Channels";
            case 2:
                return "Movies";
            default:
                return " ";

        }
    }
}
