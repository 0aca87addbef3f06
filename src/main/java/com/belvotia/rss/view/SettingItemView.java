/*
 * Inflates setting_item_layout into a RelativeLayout and binds the title and subtitle views
 * through SettingItemView_ViewBinding. It applies the styled title attribute once, during
 * construction. Later changes go through setSubTitle or the public view fields. The getters and
 * setSubTitle throw if used after unbind has cleared the fields.
 */
package com.belvotia.rss.view;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvotia.rss.R;

/**
 * Settings row. The title comes from the SettingStyle title attribute, and the subtitle is set in
 * code.
 */
public final class SettingItemView extends RelativeLayout {

  @BindView(R.id.title)
  public TextView titleView;
  @BindView(R.id.sub_title)
  public TextView subTitleView;

  public SettingItemView(Context context) {
    this(context, null, 0, 6, null);
  }

  public SettingItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.setting_item_layout, this);
    // Binding must come before the titleView use below; without it the field stays null and the
    // Intrinsics check throws.
    ButterKnife.bind(this);
    // With a null attrs, as from the one-argument constructor, an unset title reads as null and
    // the title view shows no text.
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SettingStyle);
    String title = attributes.getString(R.styleable.SettingStyle_title);
    TextView textView = this.titleView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("titleView");
    }
    textView.setText(title);
    // The string has already been copied out, so the TypedArray is released here and must not be
    // read afterwards.
    attributes.recycle();
  }

  public final TextView getSubTitleView() {
    TextView textView = this.subTitleView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subTitleView");
    }
    return textView;
  }

  public final TextView getTitleView() {
    TextView textView = this.titleView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("titleView");
    }
    return textView;
  }

  /**
   * Resolves the string and reuses the CharSequence overload, so both paths share the unbound-view
   * check. An unknown resId throws Resources.NotFoundException first.
   */
  public final void setSubTitle(int resId) {
    setSubTitle(getResources().getString(resId));
  }

  public final void setSubTitle(CharSequence charSequence) {
    TextView textView = this.subTitleView;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("subTitleView");
    }
    textView.setText(charSequence);
  }

  public final void setSubTitleView(TextView textView) {
    Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
    this.subTitleView = textView;
  }

  public final void setTitleView(TextView textView) {
    Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
    this.titleView = textView;
  }

  /**
   * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0, so the
   * one-argument constructor's mask 6 yields (context, null, 0).
   */
  public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr,
      int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
}
