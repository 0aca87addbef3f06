/*
 * Connects the setting_test view inside a source view to the DebugPanelFragment's test() method
 * through a debounced click listener. unbind() detaches that listener and drops the fragment
 * reference.
 */
package com.belvotia.rss.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.belvotia.rss.R;

public final class DebugPanelFragment_ViewBinding implements Unbinder {
  private DebugPanelFragment target;

  private View settingTestView;

  public DebugPanelFragment_ViewBinding(final DebugPanelFragment target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.setting_test, "method 'test'");
    settingTestView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.test();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    settingTestView.setOnClickListener(null);
    settingTestView = null;
  }
}
