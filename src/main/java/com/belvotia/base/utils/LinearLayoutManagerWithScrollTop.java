/*
 * A LinearLayoutManager that estimates the vertical scroll offset from cached item heights. It
 * also smooth-scrolls a target item until its top lines up with the start of the list. Each run of
 * computeVerticalScrollOffset records the height of the first visible item and adds up the heights
 * recorded for the positions above it. smoothScrollToPosition uses an inner scroller that snaps to
 * start and adds topOffset to the distance it computes.
 */
package com.belvotia.base.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithScrollTop extends LinearLayoutManager {

	private int topOffset = 0;

	/**
	 * Maps a position to its last measured height. Only items that were once the first visible one
	 * get an entry.
	 */
	private SparseIntArray heightCache = new SparseIntArray();

	public LinearLayoutManagerWithScrollTop(final Context context) {
		super(context);
	}

	public LinearLayoutManagerWithScrollTop(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public int computeVerticalScrollOffset(RecyclerView.State state) {
		if (getChildCount() == 0) {
			return 0;
		}

		final int firstVisibleItemPosition = findFirstVisibleItemPosition();
		if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
			return 0;
		}

		final int itemHeight;
		int offset;

		View firstChild = findViewByPosition(firstVisibleItemPosition);
		if (firstChild == null) {
			return 0;
		}
		// The part of the first child scrolled above the top edge, positive once it moves up.
		// Example: a child top of -30 with positions 0 and 1 cached as 100 and 120 gives
		// 30+100+120=250 when position 2 is first visible.
		offset = -firstChild.getTop();

		itemHeight = firstChild.getHeight();
		heightCache.put(firstVisibleItemPosition, itemHeight);
		int i = 0;

		// add the cached heights of all items above the first visible one
		while (i < firstVisibleItemPosition) {
			// SparseIntArray.get returns 0 for positions never cached, so items skipped during a
			// fast scroll add nothing and the offset comes out lower.
			offset += heightCache.get(i);
			i++;
		}

		return offset;
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		TopSmoothScroller smoothScroller = new TopSmoothScroller(recyclerView.getContext());
		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}

	final class TopSmoothScroller extends LinearSmoothScroller {

		public TopSmoothScroller(Context context) {
			super(context);
		}

		@Override
		public final PointF computeScrollVectorForPosition(int targetPosition) {
			return LinearLayoutManagerWithScrollTop.this.computeScrollVectorForPosition(targetPosition);
		}

		@Override
		public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
			// Moves the snapped stop by topOffset pixels; with topOffset at 0 this is the plain
			// snap-to-start distance.
			return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + topOffset;
		}

		@Override
		public final int getVerticalSnapPreference() {
			// SNAP_TO_START makes calculateDtToFit line up the view's start with the list's start,
			// even when the view is already fully visible.
			return SNAP_TO_START;
		}
	}
}
