/*
 * Shows a quoted link or article as a light grey box: it inflates its layout and keeps references
 * to the icon, title, description and content container found in it.
 */
package com.belvotia.rss.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvotia.rss.R;

public final class PostQuoteView extends RelativeLayout {
  private ImageView iconView;
  private TextView descView;
  private TextView titleView;
  private LinearLayout contentView;

  public PostQuoteView(Context context) {
    this(context, null);
  }

  public PostQuoteView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PostQuoteView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.post_quote_layout, this);

    // Set in code after inflating, so it overrides any background given through XML attributes.
    setBackgroundColor(Color.parseColor("#F8F8F8"));
    iconView = findViewById(R.id.icon);
    titleView = findViewById(R.id.title);
    descView = findViewById(R.id.desc);
    contentView = findViewById(R.id.content_view);
  }
}
