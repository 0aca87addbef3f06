/*
 * Shows one post as a vertical stack of author, group, content, image, video card and
 * quoted-article views, and turns taps on them into navigation. The constructor inflates the
 * layout and binds the views, and setPost stores the post that the four click handlers read later;
 * no handler writes into the views. Taps on the avatar, card, name or time open a user card
 * dialog. The image opens a full-screen viewer with a shared-element transition, the quote opens a
 * URL or an article page, and the group area opens the group page.
 */
package com.belvotia.rss.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.JsonUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.activity.ImageShowActivity;
import com.belvotia.rss.activity.WebViewActivity;
import com.belvotia.rss.fragment.ArticleDetailFragment;
import com.belvotia.rss.fragment.GroupDetailFragment;
import com.belvotia.rss.model.ImageItem;
import com.belvotia.rss.model.PostBean;
import com.belvotia.rss.model.User;
import com.belvotia.rss.utils.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class PostDetailView extends LinearLayout {

  @BindView(R.id.iv_profile) public ImageView mUserProfileView;
  @BindView(R.id.iv_card) public ImageView mCardView;
  @BindView(R.id.iv_group) public ImageView mGroupIconView;
  @BindView(R.id.tv_author) public TextView mUserNameView;
  @BindView(R.id.tv_group) public TextView mGroupNameView;
  @BindView(R.id.tv_content) public TextView mContentView;
  @BindView(R.id.tv_time) public TextView mTimeView;
  @BindView(R.id.image) public ImageView mImageView;
  @BindView(R.id.video_card_layout) public VideoCard mVideoCard;
  @BindView(R.id.article_area) public PostQuoteView mQuoteView;
  /**
   * Set through setPost and null until then; while it is null, every click handler returns without
   * acting.
   */
  private PostBean post;
  /**
   * Taken from mVideoCard once binding has run; replacing mVideoCard later through setMVideoCard
   * does not refresh it.
   */
  private VideoPlayerView videoPlayer;

  public PostDetailView(Context context) {
    this(context, null);
  }

  public PostDetailView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PostDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflating with this as the root attaches the layout's children directly to this view, so the
    // bind call that follows can find them by id.
    LayoutInflater.from(context).inflate(R.layout.post_detail_view, this);
    // Fills the @BindView fields and wires the @OnClick handlers through
    // PostDetailView_ViewBinding. It must follow the inflate call, and mVideoCard is null until it
    // runs, which is why videoPlayer is read after it.
    ButterKnife.bind(this);
    videoPlayer = mVideoCard.getVideoView();
  }

  @OnClick({R.id.iv_profile, R.id.iv_card, R.id.tv_author, R.id.tv_time})
  public final void onShowUserDetailPage() {
    if (post == null) return;
    User user = post.getUser();
    if (user == null) return;
    // A user without a card gets no dialog, even when the nickname and uid are present.
    if (user.getCard() == null) return;

    UserCardDialog dialog = new UserCardDialog(getContext());
    dialog.nickname = user.getNickname();
    dialog.uid = user.getUid();
    // The signed-in user's own card opens in owner mode
    dialog.setCard(user.getCard())
        .setMode(Intrinsics.areEqual(user.getUid(), PreferenceUtils.getString("user_uid"))
            ? UserCardDialog.CardMode.READ_MINE
            : UserCardDialog.CardMode.READ_USER)
        .show();
  }

  @OnClick(R.id.image)
  public final void showImageDetail() {
    Context context = getContext();
    // Only an Activity can start the viewer with a scene transition, so a context that is not one
    // makes the tap do nothing.
    Activity activity = !(context instanceof Activity) ? null : (Activity) context;
    if (activity == null) return;
    // Only the first entry of the image list is shown; a null post or a null list leaves item
    // null.
    ImageItem item = post == null ? null
        : post.getImageList() == null ? null : post.getImageList().get(0);
    if (item == null) return;
    Intent intent = new Intent(activity, ImageShowActivity.class);
    // The shared element is mImageView, and the viewer matches it by the name held in the
    // image_transaction_key string.
    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
        activity, mImageView, getResources().getString(R.string.image_transaction_key));
    // The image reaches the viewer as a JSON string under the key image.
    intent.putExtra("image", JsonUtils.Companion.toJson(item));
    activity.startActivity(intent, optionsCompat.toBundle());
    // Passing zero for both animations turns off the default window animation, so only the
    // shared-element transition plays.
    activity.overridePendingTransition(0, 0);
  }

  @OnClick(R.id.article_area)
  public final void onArticleClicked() {
    if (post == null) return;

    // A valid quote URL takes precedence: the web view opens it and the article id is ignored. For
    // example, a quote with a valid URL and article id 42 opens the URL.
    if (AppInfoUtils.isValidUrl(post.getQuoteInfo() == null ? null
        : post.getQuoteInfo().getUrl())) {
      WebViewActivity.Launcher.launchUrl(
          post.getQuoteInfo() == null ? null : post.getQuoteInfo().getUrl());
      return;
    }

    // Reached only when the URL is missing or invalid; if the article id is also null or empty,
    // the tap does nothing.
    if (!TextUtils.isEmpty(
        post.getQuoteInfo() == null ? null : post.getQuoteInfo().getArticleId())) {
      // Cannot be null here, because TextUtils.isEmpty returns true for null, so passing the check
      // means the quote exists and its id has text.
      String id = post.getQuoteInfo().getArticleId();
      Bundle bundle = new Bundle();
      bundle.putString("id", id);
      ActivityNavigator.openFragment(getContext(), ArticleDetailFragment.class, bundle);
    }
  }

  @OnClick(R.id.group_area)
  public final void onGroupClicked() {
    // A missing post, group or group id makes the click do nothing.
    String groupId = post == null ? null : post.getGroup() == null ? null : post.getGroup().getId();
    // Only null stops the navigation; an empty id is still passed on.
    if (groupId == null) return;
    Bundle bundle = new Bundle();
    bundle.putString("id", groupId);
    ActivityNavigator.openFragment(getContext(), GroupDetailFragment.class, bundle);
  }

  /** The post the click handlers act on. */
  public final void setPost(PostBean post) {
    this.post = post;
  }

  public final ImageView getMCardView() {
    return mCardView;
  }

  public final TextView getMContentView() {
    return mContentView;
  }

  public final ImageView getMGroupIconView() {
    return mGroupIconView;
  }

  public final TextView getMGroupNameView() {
    return mGroupNameView;
  }

  public final ImageView getMImageView() {
    return mImageView;
  }

  public final PostQuoteView getMQuoteView() {
    return mQuoteView;
  }

  public final TextView getMTimeView() {
    return mTimeView;
  }

  public final TextView getMUserNameView() {
    return mUserNameView;
  }

  public final ImageView getMUserProfileView() {
    return mUserProfileView;
  }

  public final VideoCard getMVideoCard() {
    return mVideoCard;
  }

  /**
   * Returns the player captured in the constructor, not one read from mVideoCard at call time.
   */
  public final VideoPlayerView getMVideoPlayer() {
    return videoPlayer;
  }

  /**
   * Replacing a bound view here does not move its click listener, which stays on the view that was
   * bound at construction.
   */
  public final void setMCardView(ImageView mCardView) {
    this.mCardView = mCardView;
  }

  public final void setMContentView(TextView mContentView) {
    this.mContentView = mContentView;
  }

  public final void setMGroupIconView(ImageView mGroupIconView) {
    this.mGroupIconView = mGroupIconView;
  }

  public final void setMGroupNameView(TextView mGroupNameView) {
    this.mGroupNameView = mGroupNameView;
  }

  public final void setMImageView(ImageView mImageView) {
    this.mImageView = mImageView;
  }

  public final void setMQuoteView(PostQuoteView mQuoteView) {
    this.mQuoteView = mQuoteView;
  }

  public final void setMTimeView(TextView mTimeView) {
    this.mTimeView = mTimeView;
  }

  public final void setMUserNameView(TextView mUserNameView) {
    this.mUserNameView = mUserNameView;
  }

  public final void setMUserProfileView(ImageView mUserProfileView) {
    this.mUserProfileView = mUserProfileView;
  }

  public final void setMVideoCard(VideoCard mVideoCard) {
    this.mVideoCard = mVideoCard;
  }

  public final void setMVideoPlayer(VideoPlayerView videoPlayer) {
    this.videoPlayer = videoPlayer;
  }
}
