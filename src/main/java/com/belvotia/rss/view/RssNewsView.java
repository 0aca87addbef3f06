/*
 * Card for an RSS news entry. It inflates rss_news_card_layout into this FrameLayout and exposes
 * the title, icon and summary views as public fields for callers to fill.
 */
package com.belvotia.rss.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvotia.rss.R;

public final class RssNewsView extends FrameLayout {
  public static final RssNewsViewCompanion companion = new RssNewsViewCompanion((byte) 0);
  /**
   * Assigned by findViewById after inflation with no null check, so a layout missing one of these
   * ids leaves that field null.
   */
  public TextView titleView;
  public ImageView iconView;
  public TextView summaryView;

  public RssNewsView(Context context) {
    this(context, null, 0, 6, null);
  }

  public RssNewsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public RssNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.rss_news_card_layout, this);
    ButterKnife.bind(this);
    titleView = findViewById(R.id.tv_title);
    iconView = findViewById(R.id.iv_icon);
    summaryView = findViewById(R.id.tv_summary);
  }

  /**
   * Mask bit 2 defaults attrs to null and bit 4 defaults defStyleAttr to 0. The one- and
   * two-argument constructors pass 6 and 4.
   */
  public RssNewsView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
      DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public static final class RssNewsViewCompanion {

    private RssNewsViewCompanion() {
    }

    public RssNewsViewCompanion(byte marker) {
      this();
    }
  }
}
