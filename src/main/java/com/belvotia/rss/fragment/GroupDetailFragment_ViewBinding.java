/*
 * Looks up the group detail screen's views inside a source view and stores five of them in fields
 * of the given GroupDetailFragment. It also routes clicks on four views to the fragment's handler
 * methods. The constructor does every lookup and listener setup in one pass. unbind() reverses
 * that pass by clearing the fragment's fields and removing each click listener, so it runs once,
 * after the constructor, while the views still exist.
 */
package com.belvotia.rss.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.belvotia.rss.R;

public final class GroupDetailFragment_ViewBinding implements Unbinder {
  private GroupDetailFragment target;

  private View groupCardView;

  private View actionBtnView;

  private View backView;

  private View moreView;

  public GroupDetailFragment_ViewBinding(final GroupDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when source lacks the
    // id, so the layout must hold every id used here.
    target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTitleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.mAppBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    // One view serves both as the mQuitGroupIcon field and as the click target for
    // quitGroupClicked, so it is found once and then cast to ImageView.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_group_card, "field 'mQuitGroupIcon' and method 'quitGroupClicked'");
    target.mQuitGroupIcon = butterknife.internal.Utils.castView(view, R.id.iv_group_card, "field 'mQuitGroupIcon'", ImageView.class);
    groupCardView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls the handler only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quitGroupClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_action, "field 'mActionBtn' and method 'actonBtnClicked'");
    target.mActionBtn = butterknife.internal.Utils.castView(view, R.id.btn_action, "field 'mActionBtn'", Button.class);
    actionBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actonBtnClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_more, "method 'showOptionDialog'");
    moreView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOptionDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable, so its fields can still be cleared after
    // this.target is nulled to mark the binding as released.
    GroupDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTitleView = null;
    target.mAppBar = null;
    target.mQuitGroupIcon = null;
    target.mActionBtn = null;

    groupCardView.setOnClickListener(null);
    groupCardView = null;
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
