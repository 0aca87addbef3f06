/*
 * Connects AboutAppFragment's version text view and four tappable rows (score, privacy, agreement,
 * update) to its click methods through debounced listeners. unbind clears the field and detaches
 * each listener.
 */
package com.belvotia.rss.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class AboutAppFragment_ViewBinding implements Unbinder {

    private AboutAppFragment target;

    private View scoreView;
    private View privacyView;
    private View agreementView;
    private View updateView;

    public AboutAppFragment_ViewBinding(final AboutAppFragment target, View source) {
        this.target = target;

        // Only the version view is stored on the fragment; the rows are kept solely in this
        // binding, since the fragment has no fields for them.
        target.mVersionView = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionView'", TextView.class);
        // The chained assignment keeps the row both in its field, for unbind, and in the local
        // that is used to attach the listener.
        View view = scoreView = Utils.findRequiredView(source, R.id.setting_score, "method 'makeScore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.makeScore();
            }
        });
        view = privacyView = Utils.findRequiredView(source, R.id.setting_privacy, "method 'showPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPrivacy();
            }
        });
        view = agreementView = Utils.findRequiredView(source, R.id.setting_agreement, "method 'showAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAgreement();
            }
        });
        view = updateView = Utils.findRequiredView(source, R.id.setting_update, "method 'checkUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkUpdate();
            }
        });
    }

  @Override
  public void unbind() {
    // target is nulled on the first call, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mVersionView = null;
    target = null;
    // Each row's listener is removed so the views no longer call back into the fragment.
    scoreView.setOnClickListener(null);
    scoreView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
