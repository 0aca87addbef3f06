/*
 * ButterKnife binding for CommentBubbleView. The constructor looks up each of the view's thirteen
 * fields by id in source, assigns them to the target, and attaches click listeners that call the
 * view's handlers; avatar and card both lead to onShowUserDetailPage. The four clickable views are
 * also kept here so unbind can detach their listeners. unbind clears every field it assigned and
 * may run only once; a second call throws IllegalStateException.
 */
package com.belvotia.rss.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class CommentBubbleView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a second unbind throw.
     */
    private CommentBubbleView target;
    private View replyClickView;
    private View cardClickView;
    private View quoteClickView;
    private View avatarClickView;

    public CommentBubbleView_ViewBinding(CommentBubbleView target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, naming the field and method from the
        // description string; castView then throws if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'avatarView' and method 'onShowUserDetailPage'");
        target.avatarView = Utils.castView(view, R.id.iv_avatar, "field 'avatarView'", ImageView.class);
        this.avatarClickView = view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, so one
        // rapid double tap calls the handler once.
        this.avatarClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowUserDetailPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card, "field 'cardView' and method 'onShowUserDetailPage'");
        target.cardView = Utils.castView(view, R.id.iv_card, "field 'cardView'", ImageView.class);
        this.cardClickView = view;
        this.cardClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowUserDetailPage();
            }
        });
        // One chained assignment stores the quote container both in the target's quoteView and in
        // quoteClickView; no cast is needed since the field is a plain View.
        this.quoteClickView = target.quoteView = Utils.findRequiredView(source, R.id.quote_container,
                "field 'quoteView' and method 'showSubCommentList'");
        this.quoteClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSubCommentList();
            }
        });
        // The remaining fields have no click handlers, so findRequiredViewAsType finds and
        // type-checks each one in a single step.
        target.userNamesContainer = Utils.findRequiredViewAsType(source, R.id.user_name_container, "field 'userNamesContainer'",
                ViewGroup.class);
        target.nickNameView = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'nickNameView'", TextView.class);
        target.replyUserNameView = Utils.findRequiredViewAsType(source, R.id.tv_reply_user_name, "field 'replyUserNameView'",
                TextView.class);
        target.quoteUserNameView = Utils.findRequiredViewAsType(source, R.id.quote_user_name, "field 'quoteUserNameView'",
                TextView.class);
        target.quoteTextView = Utils.findRequiredViewAsType(source, R.id.tv_quote_content, "field 'quoteTextView'", TextView.class);
        target.bubbleView = Utils.findRequiredView(source, R.id.bubble_view, "field 'bubbleView'");
        target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", TextView.class);
        target.likeTextView = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'likeTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reply, "field 'repleyView' and method 'onReplyTextClicked'");
        target.repleyView = Utils.castView(view, R.id.tv_reply, "field 'repleyView'", TextView.class);
        this.replyClickView = view;
        this.replyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReplyTextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommentBubbleView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first marks the binding as spent. The fields are then nulled, so the
            // view's getters throw from here on.
            this.target = null;
            target.avatarView = null;
            target.cardView = null;
            target.quoteView = null;
            target.userNamesContainer = null;
            target.nickNameView = null;
            target.replyUserNameView = null;
            target.quoteUserNameView = null;
            target.quoteTextView = null;
            target.bubbleView = null;
            target.timeView = null;
            target.contentView = null;
            target.likeTextView = null;
            target.repleyView = null;
            // Each listener is removed before its view reference is dropped, since the anonymous
            // listeners hold the target and would otherwise keep calling its handlers.
            this.avatarClickView.setOnClickListener((View.OnClickListener)null);
            this.avatarClickView = null;
            this.cardClickView.setOnClickListener((View.OnClickListener)null);
            this.cardClickView = null;
            this.quoteClickView.setOnClickListener((View.OnClickListener)null);
            this.quoteClickView = null;
            this.replyClickView.setOnClickListener((View.OnClickListener)null);
            this.replyClickView = null;
        }
    }
}
