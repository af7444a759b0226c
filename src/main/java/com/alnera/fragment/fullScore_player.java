/*
 * Shows the players of a scorecard in one ListView. onCreateView returns the inflated layout,
 * whose root must be a ListView for the cast to succeed. setData turns each player into a map
 * under the keys PlayerName and PlayerID and hands the maps to imageAdapter with page 9. setData
 * needs onCreateView to have run first. Each call replaces the adapter.
 */
package com.alnera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alnera.adapter.imageAdapter;
import com.alnera.jsonData.myjsonObject;
import com.cynonex.live_cricket.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Playing XI tab: the players of both teams.
 */
public class fullScore_player extends Fragment {

    ListView playersList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playersList = (ListView) inflater.inflate(R.layout.crick_fullscore_player, container, false);
        return playersList;
    }

    public void setData(myjsonObject data) {
        ArrayList<HashMap<String, String>> players = new ArrayList<HashMap<String, String>>();
        // An empty players list gives an empty list view. If the feed has no players key, Gson
        // leaves the field null and this loop throws.
        for (myjsonObject.Player player : data.players) {
            HashMap<String, String> item = new HashMap<String, String>();
            item.put("PlayerName", player.name);
            item.put("PlayerID", player.id);
            players.add(item);
        }
        playersList.setAdapter(new imageAdapter(getActivity(), players, 9));
    }
}
