/*
 * Frame layout that inflates a layout with a single hint text view. Callers can set the hint's
 * text from a string resource or replace the view itself.
 */
package com.belvotia.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.belvotia.base.R;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyTextView extends FrameLayout {
    private TextView hintView;

    public EmptyTextView(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public EmptyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, (byte) 0);
    }

    public EmptyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The hint lookup only finds the view after inflation; a missing id makes the not-null
        // check throw.
        LayoutInflater.from(context).inflate(R.layout.empty_text_view, this);
        View view = findViewById(R.id.hint);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.hint)");
        this.hintView = (TextView) view;
    }

    // Bit 2 of the mask drops the attribute set; the style is always 0.
    public EmptyTextView(Context context, AttributeSet attrs, int mask, byte marker) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    public final TextView getHintView() {
        return this.hintView;
    }

    /**
     * The int is treated as a string resource id by TextView.setText(int), so a number that is not
     * a valid id fails at lookup rather than being shown as text.
     */
    public final void setHint(int hint) {
        this.hintView.setText(hint);
    }

    public final void setHintView(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.hintView = textView;
    }
}
