/*
 * ButterKnife binding that fills IconButton's mIconView and mTitleView from source by id, throwing
 * if either is missing or of the wrong type, and nulls both on unbind.
 */
package com.belvotia.rss.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class IconButton_ViewBinding implements Unbinder {
    private IconButton target;

    public IconButton_ViewBinding(IconButton target, View source) {
        this.target = target;
        target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIconView'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    }

    @Override
    public void unbind() {
        IconButton target = this.target;
        // A null target means unbind already ran; calling it twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIconView = null;
            target.mTitleView = null;
        }
    }
}
