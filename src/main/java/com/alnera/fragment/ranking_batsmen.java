/*
 * Turns ranked players into row maps for imageAdapter page 10. setData copies each player's rank,
 * name, country, points and id under fixed keys and puts the "empty" marker in currentRating.
 * ranking_team fills the same keys with a team's real rating, so one adapter page serves both
 * kinds of row. The ListView field is set in onCreateView, which must run before setData, and each
 * call replaces the adapter.
 */
package com.alnera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alnera.adapter.imageAdapter;
import com.alnera.jsonData.myjsonObjectPlayerRanking;
import com.cynonex.live_cricket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One ranking tab: a list of players. ranking_bowler and ranking_allrounder show their lists the
 * same way.
 */
public class ranking_batsmen extends Fragment {

    ListView listview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crick_ranking_tab, container, false);
        listview = (ListView) view.findViewById(R.id.ranking_list);
        return view;
    }

    /**
     * An empty list gives an empty list view. A null list throws at the loop, which happens when a
     * format or category is absent from the feed.
     */
    public void setData(List<myjsonObjectPlayerRanking.Player> players) {
        ArrayList<HashMap<String, String>> feedList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;

        for (myjsonObjectPlayerRanking.Player player : players) {
            // A fresh map per player is required. Reusing one map would leave every row pointing
            // at the same object, so all rows would show the last player.
            map = new HashMap<String, String>();
            map.put("currentRank", player.getCurrentRank());
            map.put("name", player.getName());
            map.put("country", player.getCountry());
            map.put("currentPoint", player.getCurrentPoint());
            map.put("Id", player.getId());
            // "empty" tells imageAdapter page 10 this is a player row: no rating, face picture.
            map.put("currentRating", "empty");
            feedList.add(map);
        }

        listview.setAdapter(new imageAdapter(getActivity(), feedList, 10));
    }
}
