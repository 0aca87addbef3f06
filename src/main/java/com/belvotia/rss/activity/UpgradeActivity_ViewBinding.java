/*
 * Wires UpgradeActivity's views from a source view. The action and cancel buttons get debounced
 * click listeners that call confirm and cancel, the three text views are assigned directly, and
 * unbind undoes it all.
 */
package com.belvotia.rss.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class UpgradeActivity_ViewBinding implements Unbinder {

    private UpgradeActivity target;

    private View actionView;
    private View cancelView;

    public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
        this.target = target;

        // The description string names the field and method for Butter Knife's error message if
        // the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.btn_action, "field 'mActionBtn' and method 'confirm'");
        // castView checks that the found view is a Button before storing it in the activity's
        // public field.
        target.mActionBtn = Utils.castView(view, R.id.btn_action, "field 'mActionBtn'", Button.class);
        // Kept so unbind can detach the listener after the target reference is gone.
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        target.mVersionView = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionView'", TextView.class);
        target.mSizeView = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mSizeView'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelBtn' and method 'cancel'");
        target.mCancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mActionBtn = null;
    target.mVersionView = null;
    target.mSizeView = null;
    target.mContentView = null;
    target.mCancelBtn = null;
    target = null;
    // Removing the listeners breaks the link from the buttons back to the activity's click
    // methods.
    actionView.setOnClickListener(null);
    actionView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
