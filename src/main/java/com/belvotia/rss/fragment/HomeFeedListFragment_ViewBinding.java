/*
 * Routes clicks on the iv_menu and iv_profile views found in a source view to the
 * HomeFeedListFragment's onClickMenuIcon and onClickProfile. Each goes through a debounced
 * listener, and unbind() removes both listeners and drops the references.
 */
package com.belvotia.rss.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.belvotia.rss.R;

public final class HomeFeedListFragment_ViewBinding implements Unbinder {
  private HomeFeedListFragment target;

  private View menuView;

  private View profileView;

  public HomeFeedListFragment_ViewBinding(final HomeFeedListFragment target,
      View source) {
    this.target = target;

    View view;
    // This lookup fails with an error naming onClickMenuIcon when the layout has no iv_menu view.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_menu, "method 'onClickMenuIcon'");
    menuView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenuIcon();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_profile, "method 'onClickProfile'");
    profileView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProfile();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind() a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    menuView.setOnClickListener(null);
    menuView = null;
    profileView.setOnClickListener(null);
    profileView = null;
  }
}
