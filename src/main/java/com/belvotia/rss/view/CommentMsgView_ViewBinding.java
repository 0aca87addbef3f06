/*
 * ButterKnife binding for CommentMsgView. The constructor finds its six fields by id in source and
 * wires only the group icon to showGroupInfo through a debouncing listener. unbind nulls the
 * fields and detaches that listener, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.belvotia.rss.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class CommentMsgView_ViewBinding implements Unbinder {
    private CommentMsgView target;
    /**
     * Kept only so unbind can detach the click listener.
     */
    private View groupIconClickView;

    public CommentMsgView_ViewBinding(CommentMsgView target, View source) {
        this.target = target;
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarView'", ImageView.class);
        // The group icon is looked up by the same raw id the view's annotation uses;
        // findRequiredView throws if it is absent, and castView throws if it is not an ImageView.
        View view = Utils.findRequiredView(source, 2131296540, "field 'groupIconView' and method 'showGroupInfo'");
        target.groupIconView = Utils.castView(view, 2131296540, "field 'groupIconView'", ImageView.class);
        this.groupIconClickView = view;
        this.groupIconClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showGroupInfo();
            }
        });
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userNameView'", TextView.class);
        target.interactionView = Utils.findRequiredViewAsType(source, R.id.tv_interaction, "field 'interactionView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeView'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentMsgView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.avatarView = null;
            target.groupIconView = null;
            target.userNameView = null;
            target.interactionView = null;
            target.contentView = null;
            target.timeView = null;
            // Removing the listener stops taps from reaching a view whose fields are now null.
            this.groupIconClickView.setOnClickListener((View.OnClickListener)null);
            this.groupIconClickView = null;
        }
    }
}
