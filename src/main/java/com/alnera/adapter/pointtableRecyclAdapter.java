/*
 * Feeds point-table rows to a RecyclerView and, through the sticky-headers library, groups them
 * under section headers. add appends rows and refreshes the whole list. onBindViewHolder writes
 * each PointTable's counts and strings into the row layout. getHeaderId and onBindHeaderViewHolder
 * read the same row's headerId and headerLabel, and the library draws a header wherever that id
 * changes between neighbouring positions. Rows of one group therefore need to sit next to each
 * other in the list.
 */
package com.alnera.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonex.live_cricket.R;
import com.alnera.jsonData.PointTable;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per team of a point table. Rows sharing a headerId sit under one sticky header showing
 * that group's headerLabel.
 */
public class pointtableRecyclAdapter extends RecyclerView.Adapter<pointtableRecyclAdapter.ViewHolder>
		implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

	/**
	 * Rows only accumulate: add never clears this list, so calling it twice shows both batches one
	 * after the other.
	 */
	private List<PointTable> items = new ArrayList<PointTable>();

	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView teamName, played, won, lost, tie, noresults, points, runrate;

		public ViewHolder(View v) {
			super(v);
			teamName = (TextView) v.findViewById(R.id.teamName);
			played = (TextView) v.findViewById(R.id.played);
			won = (TextView) v.findViewById(R.id.won);
			lost = (TextView) v.findViewById(R.id.lost);
			tie = (TextView) v.findViewById(R.id.tie);
			noresults = (TextView) v.findViewById(R.id.noresults);
			points = (TextView) v.findViewById(R.id.points);
			runrate = (TextView) v.findViewById(R.id.runrate);
		}
	}

	public void add(List<PointTable> list) {
		items.addAll(list);
		// notifyDataSetChanged rebinds every visible row and header, not just the rows that were
		// appended.
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.crick_pointtable_details_listview, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		PointTable item = items.get(position);
		holder.teamName.setText(item.getTeamName());
		// The "" + prefix turns each int into text. Passing the bare int to setText would make the
		// TextView look it up as a string resource id.
		holder.played.setText("" + item.getPlayed());
		holder.won.setText("" + item.getWon());
		holder.lost.setText("" + item.getLost());
		holder.tie.setText("" + item.getTie());
		holder.noresults.setText("" + item.getNoresults());
		// Points and run rate are already strings and go in as they are. A null value makes the
		// TextView show empty text.
		holder.points.setText(item.getPointsscored());
		holder.runrate.setText(item.getRunrate());
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getHeaderId(int position) {
		return items.get(position).getHeaderId();
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.crick_pointtable_details_header, parent, false);
		// The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
		return new RecyclerView.ViewHolder(view) {
		};
	}

	/**
	 * The header layout's root must itself be a TextView, since itemView is cast to TextView
	 * directly. The label comes from the row at position, so every row of a group should carry the
	 * same headerLabel.
	 */
	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		((TextView) holder.itemView).setText(items.get(position).getHeaderLabel());
	}
}
