/*
 * Looks up the title and sub_title text views in the inflated row and stores them in
 * SettingItemView's fields. unbind clears both fields and the target, so a second unbind throws.
 */
package com.belvotia.rss.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class SettingItemView_ViewBinding implements Unbinder {
    private SettingItemView target;

    public SettingItemView_ViewBinding(SettingItemView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.subTitleView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleView'", TextView.class);
    }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleView = null;
    target.subTitleView = null;
    target = null;
  }
}
