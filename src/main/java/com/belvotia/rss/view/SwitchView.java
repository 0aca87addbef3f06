/*
 * Inflates switch_view_layout, keeps its title and switch views, and relays switch changes to one
 * replaceable listener. A single checkedChangeListener stays attached to the switch except while
 * setChecked runs. The Kotlin-function overload of setOnSwitchChangedListener wraps the function
 * in SwitchViewLambdaListener. Either overload replaces any listener set before.
 */
package com.belvotia.rss.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.belvotia.rss.R;

/**
 * Labeled switch with its title taken from the SwitchView title attribute. User toggles go to one
 * listener at most.
 */
public final class SwitchView extends RelativeLayout {

  private final TextView titleView;
  private final Switch switchView;
  /**
   * Reads switchChangedListener on every change instead of capturing it. A listener set later is
   * therefore used without reattaching this one, and a null listener means changes go nowhere.
   */
  private final CompoundButton.OnCheckedChangeListener checkedChangeListener =
      new CompoundButton.OnCheckedChangeListener() {

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
          OnSwitchChangedListener onSwitchChangedListener = SwitchView.this.switchChangedListener;
          if (onSwitchChangedListener != null) {
            onSwitchChangedListener.onSwitchChanged(SwitchView.this, isChecked);
          }
        }
      };
  private OnSwitchChangedListener switchChangedListener;

  public SwitchView(Context context) {
    this(context, null, 0, 6, null);
  }

  public SwitchView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.switch_view_layout, this);
    View tvTitle = findViewById(R.id.tv_title);
    Intrinsics.checkExpressionValueIsNotNull(tvTitle, "findViewById(R.id.tv_title)");
    this.titleView = (TextView) tvTitle;
    View switchView = findViewById(R.id.switch_view);
    Intrinsics.checkExpressionValueIsNotNull(switchView, "findViewById(R.id.switch_view)");
    this.switchView = (Switch) switchView;
    // User toggles are reported from the start, before setChecked has run.
    this.switchView.setOnCheckedChangeListener(this.checkedChangeListener);
    // A null attrs, from the one-argument constructor, leaves the title unset, so the text view
    // shows nothing.
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
    this.titleView.setText(attributes.getString(R.styleable.SwitchView_title));
    attributes.recycle();
  }

  /**
   * Detaching first keeps a programmatic change from reaching the listener. Reattaching afterwards
   * keeps user toggles reported.
   */
  public final void setChecked(boolean checked) {
    this.switchView.setOnCheckedChangeListener(null);
    this.switchView.setChecked(checked);
    this.switchView.setOnCheckedChangeListener(this.checkedChangeListener);
  }

  /**
   * checkParameterIsNotNull throws on a null function; to clear the listener, pass null to the
   * other overload.
   */
  public final void setOnSwitchChangedListener(Function2<? super SwitchView, ? super Boolean, Unit> listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.switchChangedListener = new SwitchViewLambdaListener(listener);
  }

  /**
   * Accepts null, which removes the current listener.
   */
  public final void setOnSwitchChangedListener(OnSwitchChangedListener onSwitchChangedListener) {
    this.switchChangedListener = onSwitchChangedListener;
  }

  /**
   * Bit 2 of mask defaults attrs to null and bit 4 defaults defStyleAttr to 0.
   */
  public SwitchView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
      DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public interface OnSwitchChangedListener {

    void onSwitchChanged(SwitchView switchView, boolean isChecked);
  }
}
