/*
 * Title bar that inflates a layout with a back icon, title text, a text button and an image
 * button, then configures them from styled XML attributes. By default the back icon calls
 * onBackPressed on the host Activity. The text button and the image button share whatever click
 * handler is set. At construction at most one of them is made visible, and text takes priority.
 */
package com.belvotia.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belvotia.base.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleBar extends LinearLayout {
    private ImageView backButton;
    private Button button;
    private DisabledButtonListener disabledListener;
    private ImageView imageButton;
    private TextView titleView;

    public interface DisabledButtonListener {
    }

    public final ImageView getBackButton() {
        return this.backButton;
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.base_titlebar_layout, this);
        View view = findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.title)");
        this.titleView = (TextView) view;
        view = findViewById(R.id.back);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.back)");
        this.backButton = (ImageView) view;
        view = findViewById(R.id.button);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.button)");
        this.button = (Button) view;
        view = findViewById(R.id.img_btn);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.img_btn)");
        this.imageButton = (ImageView) view;
        // This is the default back behaviour; setOnBackListener replaces it.
        this.backButton.setOnClickListener(new BackPressListener(context));
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = attributes.getString(R.styleable.TitleBar_title);
        String buttonText = attributes.getString(R.styleable.TitleBar_btnText);
        // showBack defaults to true; when it is false the icon becomes INVISIBLE, so it still
        // takes up its space.
        boolean showBack = attributes.getBoolean(R.styleable.TitleBar_showBack, true);
        Drawable drawable = attributes.getDrawable(R.styleable.TitleBar_imageButton);
        this.backButton.setVisibility(showBack ? VISIBLE : INVISIBLE);
        this.titleView.setText(title);
        // backStyle 1 swaps the back icon for a close icon; 0 or any other value keeps the icon
        // from the layout.
        if (attributes.getInt(R.styleable.TitleBar_backStyle, 0) == 1) {
            this.backButton.setImageResource(R.drawable.icon_close);
        }
        // With non-empty btnText the text button is shown and any imageButton drawable is ignored;
        // with neither, both buttons keep the visibility set in the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            this.button.setText(buttonText);
            this.button.setVisibility(VISIBLE);
        } else if (drawable != null) {
            this.imageButton.setBackground(drawable);
            this.imageButton.setVisibility(VISIBLE);
        }
        // The TypedArray is recycled only after all attributes have been read from it.
        attributes.recycle();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // A null event never triggers interception.
        if (motionEvent == null) {
            return false;
        }
        // On release over a disabled button its bounds are read, but nothing is done with them.
        if (!this.button.isEnabled() && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Button button = this.button;
            int[] location = new int[2];
            button.getLocationOnScreen(location);
            float rawX = motionEvent.getRawX();
            float rawY = motionEvent.getRawY();
            int width = button.getWidth();
            int height = button.getHeight();
        }
        // For any non-null event the interception decision is left to LinearLayout.
        return super.onInterceptTouchEvent(motionEvent);
    }

    public final void setButtonClickListener(Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(function0, "click");
        // The same function is wrapped once for each button, so a click on either button runs it.
        this.button.setOnClickListener(new TitleButtonClickListener(function0));
        this.imageButton.setOnClickListener(new TitleImageButtonClickListener(function0));
    }

    public final void setButtonClickListener(OnClickListener onClickListener) {
        this.button.setOnClickListener(onClickListener);
        this.imageButton.setOnClickListener(onClickListener);
    }

    public final void setButtonEnabled(boolean enabled) {
        // Only the text button is affected; the image button's enabled state is not changed.
        this.button.setEnabled(enabled);
    }

    public final void setDisabledButtonClickListener(DisabledButtonListener disabledButtonListener) {
        Intrinsics.checkParameterIsNotNull(disabledButtonListener, "listener");
        this.disabledListener = disabledButtonListener;
    }

    public final void setOnBackListener(OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "listener");
        this.backButton.setOnClickListener(onClickListener);
    }

    public final void setTitle(CharSequence charSequence) {
        this.titleView.setText(charSequence);
    }

    public TitleBar(Context context) {
        // Mask 6 drops the attribute set and resets the style to 0, so the 0 and null arguments
        // here are ignored.
        this(context, null, 0, 6, null);
    }

    public TitleBar(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attributes and resets only the style to 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Bit 2 of the mask drops the attribute set, bit 4 resets the style to 0.
    public TitleBar(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }
}
