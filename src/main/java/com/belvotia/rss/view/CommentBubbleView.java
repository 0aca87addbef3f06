/*
 * Horizontal LinearLayout that inflates the comment bubble layout and, through ButterKnife, gets
 * its thirteen child views and four click handlers wired by CommentBubbleView_ViewBinding. Callers
 * set a CommentBean with setComment, and the click handlers then read it. The avatar or card image
 * opens a user card dialog, and the quote container computes a thread id from the quoted comment.
 * The user id stored under "user_uid" is read once at construction and decides whether the card
 * dialog opens in READ_MINE or READ_USER mode. Getters throw while a bound field is null, and
 * setters reject null.
 */
package com.belvotia.rss.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.model.CommentBean;
import com.belvotia.rss.model.User;

/**
 * custom component to show comment bubble view
 */
public final class CommentBubbleView extends LinearLayout {
    /**
     * Bound fields stay null until ButterKnife.bind runs in the constructor, and become null again
     * after the binding's unbind; the getters below turn that null into an exception.
     */
    @BindView(R.id.iv_avatar)
    public ImageView avatarView;
    @BindView(R.id.bubble_view)
    public View bubbleView;
    @BindView(R.id.iv_card)
    public ImageView cardView;
    @BindView(R.id.tv_content)
    public TextView contentView;
    @BindView(R.id.tv_like)
    public TextView likeTextView;
    @BindView(R.id.tv_user_name)
    public TextView nickNameView;
    @BindView(R.id.tv_quote_content)
    public TextView quoteTextView;
    @BindView(R.id.quote_user_name)
    public TextView quoteUserNameView;
    @BindView(R.id.quote_container)
    public View quoteView;
    @BindView(R.id.tv_reply)
    public TextView repleyView;
    @BindView(R.id.tv_reply_user_name)
    public TextView replyUserNameView;
    @BindView(R.id.tv_time)
    public TextView timeView;
    @BindView(R.id.user_name_container)
    public ViewGroup userNamesContainer;
    /**
     * Set only through setComment; onShowUserDetailPage and showSubCommentList return without
     * effect while it is null.
     */
    private CommentBean comment;
    /**
     * Read once in the constructor, so a later change to the stored "user_uid" is not seen by an
     * existing view.
     */
    private String currentUserId;

    /**
     * The layout must be inflated into this before ButterKnife.bind, because the binding looks up
     * each required view by id in this view and throws if one is missing. The Unbinder that bind
     * returns is not kept.
     */
    public CommentBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.comment_view_layout, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.HORIZONTAL);
        currentUserId = PreferenceUtils.INSTANCE.getString("user_uid");
    }

    /**
     * Chains to the three-argument constructor with defStyleAttr 0.
     */
    public CommentBubbleView(Context context, AttributeSet attr){
        this(context,attr,0);
    }
    public CommentBubbleView(Context context){
        this(context,null);
    }

    /**
     * Like every getter here, throws UninitializedPropertyAccessException when the field is null,
     * that is before binding or after unbind, rather than returning null.
     */
    public final ImageView getAvatarView() {
        ImageView avatarView = this.avatarView;
        if (avatarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarView");
        }

        return avatarView;
    }

    public final View getBubbleView() {
        View bubbleView = this.bubbleView;
        if (bubbleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bubbleView");
        }

        return bubbleView;
    }

    public final ImageView getCardView() {
        ImageView cardView = this.cardView;
        if (cardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardView");
        }

        return cardView;
    }

    public final TextView getContentView() {
        TextView contentView = this.contentView;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
        }

        return contentView;
    }

    public final TextView getLikeTextView() {
        TextView likeTextView = this.likeTextView;
        if (likeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("likeTextView");
        }

        return likeTextView;
    }

    public final TextView getNickNameView() {
        TextView nickNameView = this.nickNameView;
        if (nickNameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nickNameView");
        }

        return nickNameView;
    }

    public final TextView getQuoteTextView() {
        TextView quoteTextView = this.quoteTextView;
        if (quoteTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quoteTextView");
        }

        return quoteTextView;
    }

    public final TextView getQuoteUserNameView() {
        TextView quoteUserNameView = this.quoteUserNameView;
        if (quoteUserNameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quoteUserNameView");
        }

        return quoteUserNameView;
    }

    public final View getQuoteView() {
        View quoteView = this.quoteView;
        if (quoteView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quoteView");
        }

        return quoteView;
    }

    public final TextView getRepleyView() {
        TextView repleyView = this.repleyView;
        if (repleyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repleyView");
        }

        return repleyView;
    }

    public final TextView getReplyUserNameView() {
        TextView replyUserNameView = this.replyUserNameView;
        if (replyUserNameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("replyUserNameView");
        }

        return replyUserNameView;
    }

    public final TextView getTimeView() {
        TextView timeView = this.timeView;
        if (timeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeView");
        }

        return timeView;
    }

    public final ViewGroup getUserNamesContainer() {
        ViewGroup userNamesContainer = this.userNamesContainer;
        if (userNamesContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userNamesContainer");
        }

        return userNamesContainer;
    }

    /**
     * Bound to the reply text by the binding class. performClick hands the tap to whatever click
     * listener the bubble view has, so a tap on the reply text acts like a tap on the bubble.
     */
    @OnClick
    public final void onReplyTextClicked() {
        View bubbleView = this.bubbleView;
        if (bubbleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bubbleView");
        }

        bubbleView.performClick();
    }

    /**
     * Shows the user card only when the comment, its user and that user's card are all non-null,
     * and otherwise does nothing. The mode is READ_MINE when the user's uid equals currentUserId
     * by areEqual, which also treats two nulls as equal, and READ_USER otherwise; e.g. uid "7"
     * against a stored "7" gives READ_MINE.
     */
    @OnClick
    public final void onShowUserDetailPage() {
        CommentBean currentComment = this.comment;
        if (currentComment != null) {
            User user = currentComment.getUser();
            if (user != null && user.getCard() != null) {
                UserCardDialog dialog = new UserCardDialog(this.getContext());
                dialog.nickname = user.getNickname();
                dialog.uid = user.getUid();
                dialog.setCard(user.getCard())
                        .setMode(Intrinsics.areEqual(user.getUid(), this.currentUserId) ? UserCardDialog.CardMode.READ_MINE : UserCardDialog.CardMode.READ_USER).show();
            }
        }

    }

    /**
     * Like every setter here, rejects null through checkParameterIsNotNull; the public field
     * itself can still be assigned null directly, as unbind does.
     */
    public final void setAvatarView(ImageView avatarView) {
        Intrinsics.checkParameterIsNotNull(avatarView, "<set-?>");
        this.avatarView = avatarView;
    }

    public final void setBubbleView(View bubbleView) {
        Intrinsics.checkParameterIsNotNull(bubbleView, "<set-?>");
        this.bubbleView = bubbleView;
    }

    public final void setCardView(ImageView cardView) {
        Intrinsics.checkParameterIsNotNull(cardView, "<set-?>");
        this.cardView = cardView;
    }

    public final void setContentView(TextView contentView) {
        Intrinsics.checkParameterIsNotNull(contentView, "<set-?>");
        this.contentView = contentView;
    }

    public final void setLikeTextView(TextView likeTextView) {
        Intrinsics.checkParameterIsNotNull(likeTextView, "<set-?>");
        this.likeTextView = likeTextView;
    }

    public final void setNickNameView(TextView nickNameView) {
        Intrinsics.checkParameterIsNotNull(nickNameView, "<set-?>");
        this.nickNameView = nickNameView;
    }

    public final void setQuoteTextView(TextView quoteTextView) {
        Intrinsics.checkParameterIsNotNull(quoteTextView, "<set-?>");
        this.quoteTextView = quoteTextView;
    }

    public final void setQuoteUserNameView(TextView quoteUserNameView) {
        Intrinsics.checkParameterIsNotNull(quoteUserNameView, "<set-?>");
        this.quoteUserNameView = quoteUserNameView;
    }

    public final void setQuoteView(View quoteView) {
        Intrinsics.checkParameterIsNotNull(quoteView, "<set-?>");
        this.quoteView = quoteView;
    }

    public final void setRepleyView(TextView repleyView) {
        Intrinsics.checkParameterIsNotNull(repleyView, "<set-?>");
        this.repleyView = repleyView;
    }

    public final void setReplyUserNameView(TextView replyUserNameView) {
        Intrinsics.checkParameterIsNotNull(replyUserNameView, "<set-?>");
        this.replyUserNameView = replyUserNameView;
    }

    public final void setTimeView(TextView timeView) {
        Intrinsics.checkParameterIsNotNull(timeView, "<set-?>");
        this.timeView = timeView;
    }

    public final void setUserNamesContainer(ViewGroup userNamesContainer) {
        Intrinsics.checkParameterIsNotNull(userNamesContainer, "<set-?>");
        this.userNamesContainer = userNamesContainer;
    }

    /** The comment the click handlers act on. */
    public final void setComment(CommentBean comment) {
        this.comment = comment;
    }

    /**
     * Bound to the quote container, and does nothing when the comment or its quoted comment is
     * null. Otherwise it picks the value stored under "id": the quoted comment's own id when its
     * parent is "0", else its parent id. For example, id "57" with parent "42" gives "42", and id
     * "42" with parent "0" also gives "42".
     */
    @OnClick
    public final void showSubCommentList() {
        CommentBean currentComment = this.comment;
        if (currentComment != null) {
            CommentBean quoteComment = currentComment.getQuoteComment();
            if (quoteComment != null) {
                Bundle bundle = new Bundle();
                String contentId;
                // a top-level quoted comment has parent id "0"
                if (Intrinsics.areEqual(quoteComment.getParentId(), "0")) {
                    contentId = quoteComment.getId();
                } else {
                    contentId = quoteComment.getParentId();
                }

                bundle.putString("id", contentId);
            }
        }

    }
}
