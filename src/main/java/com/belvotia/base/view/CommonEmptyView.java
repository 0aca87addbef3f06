/*
 * Frame layout that inflates an empty-state layout holding a hint text and a button. It keeps both
 * views in public fields so callers can change text, click handling and button visibility, or swap
 * either view through its setter.
 */
package com.belvotia.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.belvotia.base.R;
import kotlin.jvm.internal.Intrinsics;

public final class CommonEmptyView extends FrameLayout {
    public TextView hintView;
    public Button button;

    public CommonEmptyView(Context context) {
        // Mask 6 has bit 2 set, so the attribute set (already null here) is dropped and the style
        // ends as 0.
        this(context, null, 6, (byte) 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so the given attributes are kept and only the style is fixed
        // at 0.
        this(context, attrs, 4, (byte) 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation attaches the layout's children to this view, so the lookups below must come
        // after it; a missing id makes the not-null checks throw.
        LayoutInflater.from(context).inflate(R.layout.common_empty_view, this);
        View view = findViewById(R.id.hint);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.hint)");
        this.hintView = (TextView) view;
        view = findViewById(R.id.button);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.button)");
        this.button = (Button) view;
    }

    // Bit 2 of the mask drops the attribute set; the style is always 0.
    public CommonEmptyView(Context context, AttributeSet attrs, int mask, byte marker) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    public final Button getButton() {
        return this.button;
    }

    public final TextView getHintView() {
        return this.hintView;
    }

    public final void setButton(Button button) {
        Intrinsics.checkParameterIsNotNull(button, "<set-?>");
        this.button = button;
    }

    public final void setButtonVisible(boolean visible) {
        // Hiding uses INVISIBLE rather than GONE, so the button still takes up its space in the
        // layout.
        this.button.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public final void setHintView(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.hintView = textView;
    }

}
