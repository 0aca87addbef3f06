/*
 * Binds the tv_action view into the SearchListFragment's mSubscribeBtn field and routes its clicks
 * to onSubscribeClick. It also routes iv_back clicks to onBack, both through debounced listeners.
 * unbind() clears the field, removes both listeners and marks the binding as released.
 */
package com.belvotia.rss.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvotia.rss.R;

public final class SearchListFragment_ViewBinding implements Unbinder {
  private SearchListFragment target;

  private View actionView;

  private View backView;

  public SearchListFragment_ViewBinding(final SearchListFragment target,
      View source) {
    this.target = target;

    View view;
    // The tv_action view is found once and used both as the field, cast to TextView, and as the
    // click target.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_action, "field 'mSubscribeBtn' and method 'onSubscribeClick'");
    target.mSubscribeBtn = butterknife.internal.Utils.castView(view, R.id.tv_action, "field 'mSubscribeBtn'", TextView.class);
    actionView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeClick();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws, because the first one nulled target.
    SearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubscribeBtn = null;

    actionView.setOnClickListener(null);
    actionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
