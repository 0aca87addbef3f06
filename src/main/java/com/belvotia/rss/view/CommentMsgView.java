/*
 * RelativeLayout that inflates the comment message layout and has ButterKnife fill its six view
 * fields through CommentMsgView_ViewBinding. Taps on the group icon call showGroupInfo, which
 * opens GroupDetailFragment with the group id of the held CommentMsg. Getters throw while a bound
 * field is null, and setters reject null.
 */
package com.belvotia.rss.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvotia.rss.R;
import com.belvotia.rss.fragment.GroupDetailFragment;
import com.belvotia.rss.model.CommentMsg;
import com.belvotia.rss.model.GroupInfo;
import com.belvotia.rss.utils.ActivityNavigator;

/**
 * custom component to show comment message
 */
public final class CommentMsgView extends RelativeLayout {
    /**
     * These fields are null until ButterKnife.bind runs in the constructor, and become null again
     * after unbind.
     */
    @BindView(R.id.iv_avatar)
    public ImageView avatarView;
    @BindView(R.id.tv_content)
    public TextView contentView;
    /**
     * Bound by a raw numeric resource id rather than an R.id constant, so it must match the id of
     * the icon view in the inflated layout.
     */
    @BindView(2131296540)
    public ImageView groupIconView;
    @BindView(R.id.tv_interaction)
    public TextView interactionView;
    @BindView(R.id.tv_time)
    public TextView timeView;
    @BindView(R.id.tv_user_name)
    public TextView userNameView;
    /**
     * Read only by showGroupInfo, which does nothing while this is null.
     */
    private CommentMsg comment;

    /**
     * Inflation must come before ButterKnife.bind, since the binding throws when a required id is
     * not found in this view.
     */
    public CommentMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.comment_msg_layout, this);
        ButterKnife.bind(this);
    }

    public CommentMsgView(Context context, AttributeSet attr){
        this(context,attr,0);
    }
    public CommentMsgView(Context context){
        this(context,null);
    }

    /**
     * Each getter throws UninitializedPropertyAccessException instead of returning a null field.
     */
    public final ImageView getAvatarView() {
        ImageView avatarView = this.avatarView;
        if (avatarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarView");
        }

        return avatarView;
    }

    public final TextView getContentView() {
        TextView contentView = this.contentView;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
        }

        return contentView;
    }

    public final ImageView getGroupIconView() {
        ImageView groupIconView = this.groupIconView;
        if (groupIconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupIconView");
        }

        return groupIconView;
    }

    public final TextView getInteractionView() {
        TextView interactionView = this.interactionView;
        if (interactionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactionView");
        }

        return interactionView;
    }

    public final TextView getTimeView() {
        TextView timeView = this.timeView;
        if (timeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeView");
        }

        return timeView;
    }

    public final TextView getUserNameView() {
        TextView userNameView = this.userNameView;
        if (userNameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userNameView");
        }

        return userNameView;
    }

    /**
     * Each setter rejects null through checkParameterIsNotNull.
     */
    public final void setAvatarView(ImageView avatarView) {
        Intrinsics.checkParameterIsNotNull(avatarView, "<set-?>");
        this.avatarView = avatarView;
    }

    public final void setContentView(TextView contentView) {
        Intrinsics.checkParameterIsNotNull(contentView, "<set-?>");
        this.contentView = contentView;
    }

    public final void setGroupIconView(ImageView groupIconView) {
        Intrinsics.checkParameterIsNotNull(groupIconView, "<set-?>");
        this.groupIconView = groupIconView;
    }

    public final void setInteractionView(TextView interactionView) {
        Intrinsics.checkParameterIsNotNull(interactionView, "<set-?>");
        this.interactionView = interactionView;
    }

    public final void setTimeView(TextView timeView) {
        Intrinsics.checkParameterIsNotNull(timeView, "<set-?>");
        this.timeView = timeView;
    }

    public final void setUserNameView(TextView userNameView) {
        Intrinsics.checkParameterIsNotNull(userNameView, "<set-?>");
        this.userNameView = userNameView;
    }

    /**
     * With no comment the tap is ignored. With a comment present, "id" holds the group's id, or
     * null when the comment has no group, and the fragment is opened either way.
     */
    @OnClick
    public final void showGroupInfo() {
        CommentMsg currentComment = this.comment;
        if (currentComment != null) {
            Bundle bundle = new Bundle();
            GroupInfo group = currentComment.getGroup();
            // putString accepts null, so a missing group yields a Bundle whose "id" maps to null
            // rather than an absent key.
            bundle.putString("id", group != null ? group.getId() : null);
            ActivityNavigator.openFragment(this.getContext(), GroupDetailFragment.class, bundle);
        }

    }
}
