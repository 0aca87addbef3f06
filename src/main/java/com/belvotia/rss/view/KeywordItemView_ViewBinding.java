package com.belvotia.rss.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class KeywordItemView_ViewBinding implements Unbinder {
    private KeywordItemView target;

    public KeywordItemView_ViewBinding(KeywordItemView target, View source) {
        this.target = target;
        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.subscribeView = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'subscribeView'", ImageView.class);
    }

    @Override
    public void unbind() {
        KeywordItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.iconView = null;
            target.titleView = null;
            target.subscribeView = null;
        }
    }
}
