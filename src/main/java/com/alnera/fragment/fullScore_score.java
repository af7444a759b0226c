/*
 * Flattens a scorecard into three lists: batting, bowling and fall of wickets. setData walks the
 * innings in order and appends each innings' batsmen, bowlers and wickets to the matching list.
 * Rows of a later innings therefore follow the earlier ones with no separator. Each row is a map
 * of the feed's strings under fixed keys, and the three adapters use imageAdapter pages 6, 7 and
 * 8. The ListView fields are set in onCreateView, which must run before setData.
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
 * Score Board tab: batting, bowling and fall of wickets of every innings, in innings order.
 */
public class fullScore_score extends Fragment {

    ListView battingList, bowlingList, wicketsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crick_fullscore_score, container, false);
        battingList = (ListView) view.findViewById(R.id.battingList);
        bowlingList = (ListView) view.findViewById(R.id.bowlingList);
        wicketsList = (ListView) view.findViewById(R.id.wicketsList);
        return view;
    }

    public void setData(myjsonObject data) {
        ArrayList<HashMap<String, String>> batting = new ArrayList<HashMap<String, String>>();
        ArrayList<HashMap<String, String>> bowling = new ArrayList<HashMap<String, String>>();
        ArrayList<HashMap<String, String>> wickets = new ArrayList<HashMap<String, String>>();
        // Each innings must carry all three lists. Gson leaves an absent array null, and iterating
        // over null throws NullPointerException.
        for (myjsonObject.Innings innings : data.innings) {
            for (myjsonObject.Batsman bat : innings.batsmen) {
                HashMap<String, String> item = new HashMap<String, String>();
                // Values are copied as strings without parsing, so a field missing from the feed
                // reaches the adapter as null rather than 0.
                item.put("batsmanName", bat.name);
                item.put("run", bat.runs);
                item.put("ball", bat.balls);
                item.put("four", bat.fours);
                item.put("six", bat.sixes);
                item.put("outdescription", bat.outDesc);
                item.put("batsmanId", bat.id);
                batting.add(item);
            }
            for (myjsonObject.Bowler bowl : innings.bowlers) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("bowlingName", bowl.name);
                item.put("bowlingOver", bowl.overs);
                item.put("bowlingMadain", bowl.maidens);
                item.put("bowlingRun", bowl.runs);
                item.put("bowlingWicket", bowl.wickets);
                item.put("bowlingWd", bowl.wides);
                item.put("bowlingNb", bowl.noballs);
                item.put("bowlingID", bowl.id);
                bowling.add(item);
            }
            // Each wicket row pairs the team score at the fall, stored under wicketRunTime, with
            // the over, stored under wicketBolingTime.
            for (myjsonObject.Wicket wkt : innings.wickets) {
                HashMap<String, String> item = new HashMap<String, String>();
                item.put("wicketName", wkt.name);
                item.put("wicketRunTime", wkt.score);
                item.put("wicketBolingTime", wkt.over);
                item.put("wicketID", wkt.id);
                wickets.add(item);
            }
        }
        // For example, two innings with 11 and 9 batsmen give a batting list of 20 rows, the first
        // innings' 11 on top.
        battingList.setAdapter(new imageAdapter(getActivity(), batting, 6));
        bowlingList.setAdapter(new imageAdapter(getActivity(), bowling, 7));
        wicketsList.setAdapter(new imageAdapter(getActivity(), wickets, 8));
    }
}
