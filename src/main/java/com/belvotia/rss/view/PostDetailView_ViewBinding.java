/*
 * Connects PostDetailView to its inflated layout. Each of the ten fields is looked up by id and
 * type-checked, and seven views get click listeners that call the target's handlers. Four of those
 * views, the profile, card, author name and time, route to onShowUserDetailPage, while the image,
 * quote area and group area each have their own handler. The group area is kept only for its
 * listener and has no field. unbind reverses both the field assignments and the listeners.
 */
package com.belvotia.rss.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvotia.rss.R;

public final class PostDetailView_ViewBinding implements Unbinder {

  /**
   * The view these bindings belong to; a null here marks the bindings as cleared.
   */
  private PostDetailView target;
  /**
   * Kept so that unbind can remove the listener set on it; the matching field on target is nulled
   * separately.
   */
  private View profileView;
  private View cardView;
  private View authorView;
  private View groupView;
  private View timeView;
  private View imageView;
  private View articleView;

  public PostDetailView_ViewBinding(PostDetailView target, View source) {
    this.target = target;

    // Fails with an error that includes this description if the layout has no iv_profile view, so
    // a missing id shows up at construction instead of on the first tap.
    View view = Utils.findRequiredView(source, R.id.iv_profile,
        "field 'mUserProfileView' and method 'onShowUserDetailPage'");
    // castView checks the type and reports the same id and field name if the view is not an
    // ImageView.
    target.mUserProfileView = Utils.castView(view, R.id.iv_profile, "field 'mUserProfileView'",
        ImageView.class);
    profileView = view;
    // The debouncing listener collapses rapid repeated taps into one call to doClick().
    profileView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onShowUserDetailPage();
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_card,
        "field 'mCardView' and method 'onShowUserDetailPage'");
    target.mCardView = Utils.castView(view, R.id.iv_card, "field 'mCardView'", ImageView.class);
    cardView = view;
    cardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onShowUserDetailPage();
      }
    });

    // Display-only views such as the group icon are found and cast in one step and get no
    // listener.
    target.mGroupIconView = Utils.findRequiredViewAsType(source, R.id.iv_group,
        "field 'mGroupIconView'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.tv_author,
        "field 'mUserNameView' and method 'onShowUserDetailPage'");
    target.mUserNameView = Utils.castView(view, R.id.tv_author, "field 'mUserNameView'",
        TextView.class);
    authorView = view;
    authorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onShowUserDetailPage();
      }
    });

    target.mGroupNameView = Utils.findRequiredViewAsType(source, R.id.tv_group,
        "field 'mGroupNameView'", TextView.class);

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_content,
        "field 'mContentView'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_time,
        "field 'mTimeView' and method 'onShowUserDetailPage'");
    target.mTimeView = Utils.castView(view, R.id.tv_time, "field 'mTimeView'", TextView.class);
    timeView = view;
    timeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onShowUserDetailPage();
      }
    });

    view = Utils.findRequiredView(source, R.id.image,
        "field 'mImageView' and method 'showImageDetail'");
    target.mImageView = Utils.castView(view, R.id.image, "field 'mImageView'", ImageView.class);
    imageView = view;
    imageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showImageDetail();
      }
    });

    target.mVideoCard = Utils.findRequiredViewAsType(source, R.id.video_card_layout,
        "field 'mVideoCard'", VideoCard.class);

    view = Utils.findRequiredView(source, R.id.article_area,
        "field 'mQuoteView' and method 'onArticleClicked'");
    target.mQuoteView = Utils.castView(view, R.id.article_area, "field 'mQuoteView'",
        PostQuoteView.class);
    articleView = view;
    articleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onArticleClicked();
      }
    });

    // Bound only for its click handler; no field of PostDetailView holds this view.
    groupView = Utils.findRequiredView(source, R.id.group_area, "method 'onGroupClicked'");
    groupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onGroupClicked();
      }
    });
  }

  /**
   * May run only once; a second call throws. Clears the bound fields and detaches the click
   * listeners.
   */
  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has already been set to null.
    PostDetailView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Only the ten @BindView fields are cleared; post and videoPlayer in the view keep their
    // values.
    target.mUserProfileView = null;
    target.mCardView = null;
    target.mGroupIconView = null;
    target.mUserNameView = null;
    target.mGroupNameView = null;
    target.mContentView = null;
    target.mTimeView = null;
    target.mImageView = null;
    target.mVideoCard = null;
    target.mQuoteView = null;
    // Each listener is removed before its reference is dropped, so the views no longer hold a path
    // back to target.
    profileView.setOnClickListener(null);
    profileView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    authorView.setOnClickListener(null);
    authorView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    articleView.setOnClickListener(null);
    articleView = null;
    groupView.setOnClickListener(null);
    groupView = null;
  }
}
