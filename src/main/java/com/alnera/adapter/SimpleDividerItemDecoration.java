/*
 * Reserves a gap under each row and paints the divider drawable into it. getItemOffsets sets the
 * bottom inset of every item to the drawable's intrinsic height. onDraw then draws the drawable
 * across the parent's padded width, just below each attached child and its bottom margin.
 */
package com.alnera.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynonex.live_cricket.R;

/**
 * Draws a thin line (drawable line_divider) under each row of a RecyclerView.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable mDivider;

	public SimpleDividerItemDecoration(Context context) {
		mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.bottom = mDivider.getIntrinsicHeight();
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		// Only children that are currently attached are visited, so dividers are drawn only for
		// the rows laid out at that moment.
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// For example, a child bottom of 300 with a bottomMargin of 4 and a divider 2 pixels
			// high gives bounds running from 304 to 306.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + mDivider.getIntrinsicHeight();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}
}
