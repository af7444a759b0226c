/*
 * Shows a format's team ranking with the same keys and adapter page that ranking_batsmen uses. The
 * rank, name, country, point and id getters come from myjsonObjectPlayerRanking.Player, which Team
 * extends. Only currentRating is team-specific, and here it carries the real rating in place of
 * the player marker. onCreateView must run before setData, since it sets listview.
 */
package com.alnera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alnera.adapter.imageAdapter;
import com.alnera.jsonData.myjsonObjectTeamRanking;
import com.cynonex.live_cricket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The team ranking tab.
 */
public class ranking_team extends Fragment {

    ListView listview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crick_ranking_tab, container, false);
        listview = (ListView) view.findViewById(R.id.ranking_list);
        return view;
    }

    public void setData(List<myjsonObjectTeamRanking.Team> teams) {
        ArrayList<HashMap<String, String>> feedList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;

        for (myjsonObjectTeamRanking.Team team : teams) {
            map = new HashMap<String, String>();
            map.put("currentRank", team.getCurrentRank());
            map.put("name", team.getName());
            map.put("country", team.getCountry());
            map.put("currentPoint", team.getCurrentPoint());
            map.put("Id", team.getId());
            // If the feed has no currentRating key, this puts null in the map, which is neither a
            // rating nor the "empty" marker.
            map.put("currentRating", team.getCurrentRating());
            feedList.add(map);
        }

        listview.setAdapter(new imageAdapter(getActivity(), feedList, 10));
    }
}
