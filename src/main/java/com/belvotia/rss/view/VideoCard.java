/*
 * Inflates video_card_layout into this FrameLayout and holds its root container, video player and
 * summary text. Only the player is exposed, and PostView uses it to set the player's page type.
 */
package com.belvotia.rss.view;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvotia.rss.R;

public final class VideoCard extends FrameLayout {

  private final ViewGroup rootView;
  private final VideoPlayerView videoView;
  private final TextView summaryView;

  public VideoCard(Context context) {
    this(context, null, 0, 6, null);
  }

  public VideoCard(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public VideoCard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.video_card_layout, this);
    // Each lookup throws through Intrinsics if the layout lacks the id, so a missing child fails
    // at construction.
    View root = findViewById(R.id.root);
    Intrinsics.checkExpressionValueIsNotNull(root, "findViewById(R.id.root)");
    this.rootView = (ViewGroup) root;
    View videoView = findViewById(R.id.video_view);
    Intrinsics.checkExpressionValueIsNotNull(videoView, "findViewById(R.id.video_view)");
    this.videoView = (VideoPlayerView) videoView;
    View summaryView = findViewById(R.id.tv_video_summary);
    Intrinsics.checkExpressionValueIsNotNull(summaryView, "findViewById(R.id.tv_video_summary)");
    this.summaryView = (TextView) summaryView;
  }

  public final VideoPlayerView getVideoView() {
    return this.videoView;
  }

  /**
   * Mask bit 2 defaults attrs to null and bit 4 defaults defStyleAttr to 0. The shorter
   * constructors pass 6 and 4.
   */
  public VideoCard(Context context, AttributeSet attrs, int defStyleAttr, int mask,
      DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
}
