/*
 * A ListView of channel rows that starts playback when a row is tapped. setData builds an
 * imageAdapter over the given maps using the page field. It keeps the same list for the click
 * handler, so a click position indexes the very list the adapter shows. The tapped row's "formate"
 * value, its position and the whole list go to videoClasscall.
 */
package com.alnera.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alnera.adapter.imageAdapter;
import com.cynonex.live_cricket.MyApplication;
import com.cynonex.live_cricket.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sports tab: the "sports" channels as a list (imageAdapter page 2); live_tvcannels and live_movies
 * show theirs the same way. A tap plays the row's stream through MyApplication.videoClasscall.
 */
public class live_sports extends Fragment {

    ListView listview;
    /**
     * Subclasses change page in their constructor, before any view exists. live_movies sets it to
     * 3, and live_tvcannels keeps 2.
     */
    int page = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listview = (ListView) inflater.inflate(R.layout.crick_livetv_list, container, false);
        return listview;
    }

    /**
     * The list is final so the anonymous listener can capture it. setData must follow
     * onCreateView, because listview is null until then.
     */
    public void setData(final ArrayList<HashMap<String, String>> list) {
        listview.setAdapter(new imageAdapter(getActivity(), list, page));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyApplication.getInstance().videoClasscall(list.get(position).get("formate"), position,
                        getActivity(), list);
            }
        });
    }
}
