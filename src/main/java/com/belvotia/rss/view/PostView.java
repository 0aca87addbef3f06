/*
 * Displays one post as a card inflated from post_card_layout and turns taps on its parts into
 * navigation. The constructor inflates the layout and lets ButterKnife fill the three annotated
 * views and wire the click handlers through PostView_ViewBinding. It then looks up the remaining
 * children by id. Callers hand in a post with setPostBean and choose a click behaviour with
 * setDisplayType. The handlers read both fields at tap time, so either can change after binding.
 */
package com.belvotia.rss.view;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvotia.base.utils.EllipsisInputFilter;
import com.belvotia.base.utils.JsonUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.activity.ImageShowActivity;
import com.belvotia.rss.fragment.GroupDetailFragment;
import com.belvotia.rss.model.GroupInfo;
import com.belvotia.rss.model.ImageItem;
import com.belvotia.rss.model.PostBean;
import com.belvotia.rss.model.User;
import com.belvotia.rss.utils.ActivityNavigator;

import java.util.List;

public final class PostView extends LinearLayout {

  public static final PostViewCompanion companion = new PostViewCompanion((byte) 0);
  @BindView(R.id.img_preview)
  public ImageView previewView;
  @BindView(R.id.iv_card)
  public ImageView cardView;
  @BindView(R.id.video_card_layout)
  public VideoCard videoCardView;
  /**
   * Assigned with findViewById in the constructor rather than by ButterKnife, so each is non-null
   * once construction finishes.
   */
  private TextView contentView;
  private PostQuoteView quoteView;
  private ImageView avatarView;
  private TextView teamView;
  private TextView timeView;
  private TextView authorView;
  private TextView likeView;
  private TextView commentCountView;
  private VideoPlayerView videoView;
  /**
   * 切换`是否要退出圈子`功能相关选项的显示
   */
  private boolean showOptionQuitJoinGroup;
  /**
   * Post 信息的展示方式：0 时点击跳转圈子详情，1 时点击弹出用户卡片
   */
  private int displayType;
  private PostBean postBean;

  public PostView(Context context) {
    this(context, null, 0, 6, null);
  }

  public PostView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public PostView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.post_card_layout, this);
    // Must run before videoCardView is read below, because it assigns previewView, cardView and
    // videoCardView and attaches the click listeners.
    ButterKnife.bind(this);
    View avatar = findViewById(R.id.avatar);
    // checkExpressionValueIsNotNull throws when the layout lacks the id, so a layout change fails
    // here rather than at first use.
    Intrinsics.checkExpressionValueIsNotNull(avatar, "findViewById(R.id.avatar)");
    this.avatarView = (ImageView) avatar;
    View team = findViewById(R.id.tv_team);
    Intrinsics.checkExpressionValueIsNotNull(team, "findViewById(R.id.tv_team)");
    this.teamView = (TextView) team;
    View time = findViewById(R.id.tv_time);
    Intrinsics.checkExpressionValueIsNotNull(time, "findViewById(R.id.tv_time)");
    this.timeView = (TextView) time;
    View author = findViewById(R.id.tv_author);
    Intrinsics.checkExpressionValueIsNotNull(author, "findViewById(R.id.tv_author)");
    this.authorView = (TextView) author;
    TextView textView = this.authorView;
    EllipsisInputFilter filter = new EllipsisInputFilter("...");
    textView.setFilters(new EllipsisInputFilter[]{filter});
    View post = findViewById(R.id.tv_post);
    Intrinsics.checkExpressionValueIsNotNull(post, "findViewById(R.id.tv_post)");
    this.contentView = (TextView) post;
    // Null here means the binding did not assign the field, and the Intrinsics call throws instead
    // of a later NullPointerException.
    VideoCard videoCard = this.videoCardView;
    if (videoCard == null) {
      Intrinsics.throwUninitializedPropertyAccessException("videoCardView");
    }
    this.videoView = videoCard.getVideoView();
    this.videoView.setPageType(VideoPlayerView.ITEM_VIDEO);
    View quote = findViewById(R.id.quote_container);
    Intrinsics.checkExpressionValueIsNotNull(quote, "findViewById(R.id.quote_container)");
    this.quoteView = (PostQuoteView) quote;
    View like = findViewById(R.id.tv_like);
    Intrinsics.checkExpressionValueIsNotNull(like, "findViewById(R.id.tv_like)");
    this.likeView = (TextView) like;
    View commentCount = findViewById(R.id.tv_comment_count);
    Intrinsics.checkExpressionValueIsNotNull(commentCount, "findViewById(R.id.tv_comment_count)");
    this.commentCountView = (TextView) commentCount;
  }

  /**
   * This getter and the two below throw UninitializedPropertyAccessException instead of returning
   * null when called before binding or after unbind has cleared the field.
   */
  public final ImageView getCardView() {
    ImageView imageView = this.cardView;
    if (imageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cardView");
    }
    return imageView;
  }

  public final ImageView getPreviewView() {
    ImageView imageView = this.previewView;
    if (imageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("previewView");
    }
    return imageView;
  }

  public final VideoCard getVideoCardView() {
    VideoCard videoCard = this.videoCardView;
    if (videoCard == null) {
      Intrinsics.throwUninitializedPropertyAccessException("videoCardView");
    }
    return videoCard;
  }

  public final VideoPlayerView getVideoView() {
    return this.videoView;
  }

  /**
   * Bound to the share button by PostView_ViewBinding. setPostBean must have been called first:
   * with a null post, Intrinsics.throwNpe throws a NullPointerException before any dialog is
   * built.
   */
  @OnClick
  public final void onShareBtnClicked() {
    Context context = getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    PostBean postBean = this.postBean;
    if (postBean == null) {
      Intrinsics.throwNpe();
    }
    ShareDialog shareDialog = new ShareDialog(context, postBean);
    shareDialog.panel.dialog.show();
  }

  public final void setCardView(ImageView imageView) {
    Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
    this.cardView = imageView;
  }

  /**
   * toGroupDetailPage reads this value at tap time, and values other than 0 and 1 make that
   * handler do nothing.
   */
  public final void setDisplayType(int displayType) {
    this.displayType = displayType;
  }

  public final void setPreviewView(ImageView imageView) {
    Intrinsics.checkParameterIsNotNull(imageView, "<set-?>");
    this.previewView = imageView;
  }

  /** The post the click handlers act on. */
  public final void setPostBean(PostBean postBean) {
    this.postBean = postBean;
  }

  public final void setShowOptionQuitJoinGroup(boolean showOptionQuitJoinGroup) {
    this.showOptionQuitJoinGroup = showOptionQuitJoinGroup;
  }

  public final void setVideoCardView(VideoCard videoCard) {
    Intrinsics.checkParameterIsNotNull(videoCard, "<set-?>");
    this.videoCardView = videoCard;
  }

  public final void setVideoView(VideoPlayerView videoPlayerView) {
    Intrinsics.checkParameterIsNotNull(videoPlayerView, "<set-?>");
    this.videoView = videoPlayerView;
  }

  /**
   * Opens the post's first image in ImageShowActivity with a shared-element transition from
   * previewView. It returns quietly when the context is not an Activity, no post is set, the post
   * has no image list, or the first entry is null.
   */
  @OnClick
  public final void showImageDetail() {
    ImageItem image = null;
    Context context = getContext();
    // startActivity with scene-transition options needs an Activity, so a non-Activity context
    // ends the tap here.
    Activity activity = (Activity) (context instanceof Activity ? context : null);
    if (activity == null) {
      return;
    }
    PostBean postBean = this.postBean;
    if (postBean != null) {
      List<ImageItem> imageList = postBean.getImageList();
      if (imageList != null) {
        image = imageList.get(0);
      }
    }
    if (image == null) {
      return;
    }
    Intent intent = new Intent(activity, ImageShowActivity.class);
    ImageView imageView = this.previewView;
    if (imageView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("previewView");
    }
    // The transition name is the image_transaction_key string, which pairs previewView with the
    // view of the same name in the started activity.
    ActivityOptionsCompat options = ActivityOptionsCompat
        .makeSceneTransitionAnimation(activity,
            imageView,
            getResources().getString(R.string.image_transaction_key));
    Intrinsics.checkExpressionValueIsNotNull(options, "ActivityOptionsCompat.ma\u2026_transaction_key)\n      )");
    // The image is passed as JSON under the extra key image.
    intent.putExtra("image", JsonUtils.Companion.toJson(image));
    activity.startActivity(intent, options.toBundle());
    // Passing 0 for both animations suppresses the default window animation, leaving only the
    // shared-element transition.
    activity.overridePendingTransition(0, 0);
  }

  /**
   * The card, avatar, team, time and author views all share this handler. With displayType 1 it
   * shows a user card only when the post has an author with a non-null card, and it shows nothing
   * otherwise.
   */
  @OnClick
  public final void toGroupDetailPage() {
    String groupId = null;
    if (this.displayType != 0) {
      if (this.displayType == 1) {
        PostBean postBean = this.postBean;
        User user = postBean != null ? postBean.getUser() : null;
        if (user != null && user.getCard() != null) {
          Context context = getContext();
          Intrinsics.checkExpressionValueIsNotNull(context, "context");
          UserCardDialog userCardDialog = new UserCardDialog(context);
          userCardDialog.nickname = user.getNickname();
          userCardDialog.uid = user.getUid();
          UserCardDialog cardDialog = userCardDialog.setCard(user.getCard());
          String uid = user.getUid();
          // Intrinsics.areEqual is null-safe, so two null values count as equal and select
          // READ_MINE. Any other mismatch selects READ_USER.
          cardDialog.setMode(Intrinsics.areEqual(uid, PreferenceUtils.getString("user_uid")) ?
              UserCardDialog.CardMode.READ_MINE : UserCardDialog.CardMode.READ_USER).show();
          return;
        }
        return;
      }
      return;
    }
    Bundle bundle = new Bundle();
    PostBean postBean = this.postBean;
    GroupInfo group = postBean != null ? postBean.getGroup() : null;
    if (group != null) {
      groupId = group.getId();
    }
    // With no post, group or group id the click does nothing.
    if (groupId == null) {
      return;
    }
    // The group id travels under the key id, and ActivityNavigator opens GroupDetailFragment with
    // this bundle.
    bundle.putString("id", groupId);
    ActivityNavigator.openFragment(getContext(), GroupDetailFragment.class, bundle);
  }

  @OnClick
  public final void toPostDetailPage() {
    Bundle bundle = new Bundle();
    PostBean postBean = this.postBean;
    bundle.putString("id", postBean != null ? postBean.getId() : null);
    if (postBean != null) {
      postBean.getCommentCount();
    }
  }

  /**
   * Fills in defaults according to the mask bits and ignores the marker. Bit 2 replaces attrs with
   * null and bit 4 replaces defStyleAttr with 0. The one-argument constructor passes 6, giving
   * (context, null, 0), and the two-argument one passes 4, keeping attrs.
   */
  public PostView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
      DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  /**
   * Holds no state, and the public byte constructor only delegates to the private one.
   */
  public static final class PostViewCompanion {

    private PostViewCompanion() {
    }

    public PostViewCompanion(byte marker) {
      this();
    }
  }
}
