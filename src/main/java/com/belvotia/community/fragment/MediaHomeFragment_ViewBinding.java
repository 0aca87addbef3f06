/*
 * Binds the fragment's recycler view from its inflated layout and lets the binding be cleared
 * exactly once.
 */
package com.belvotia.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class MediaHomeFragment_ViewBinding implements Unbinder {
  private MediaHomeFragment target;

  public MediaHomeFragment_ViewBinding(MediaHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.recycler_view is absent or is not a RecyclerView, so
    // the layout and the field type must agree.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
