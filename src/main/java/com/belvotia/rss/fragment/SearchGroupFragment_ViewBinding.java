/*
 * Binds the et_search EditText into the SearchGroupFragment's mSearchEditText field and sends
 * clicks on btn_cancel to onCancelBtnClicked through a debounced listener. unbind() clears the
 * field and the listener.
 */
package com.belvotia.rss.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.belvotia.rss.R;

public final class SearchGroupFragment_ViewBinding implements Unbinder {
  private SearchGroupFragment target;

  private View cancelView;

  public SearchGroupFragment_ViewBinding(final SearchGroupFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSearchEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditText'", EditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelBtnClicked'");
    cancelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is kept in a local, so its field can still be cleared after target is set to
    // null. That null target makes a second unbind() throw.
    SearchGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
