/*
 * Linear layout that confines its drawing to a rounded rectangle whose corner radius comes from a
 * styled attribute. A RoundCornerHelper holds the radius, the bounds rectangle and two paints.
 * onLayout keeps the rectangle matched to the view's size, and draw uses it to mask all content,
 * including children.
 */
package com.belvotia.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.belvotia.base.R;

public class RoundLinearLayout extends LinearLayout {
    private RoundCornerHelper cornerHelper;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The corner attribute is read in pixels and defaults to 0; with radius 0 the drawn shape
        // is a plain rectangle.
        int radius = context.obtainStyledAttributes(attributeSet, R.styleable.RoundLinearLayout).getDimensionPixelOffset(R.styleable.RoundLinearLayout_corner, 0);
        // The helper is created only here, and draw and onLayout dereference it without a null
        // check.
        if (this.cornerHelper == null) {
            this.cornerHelper = new RoundCornerHelper(this);
            RoundCornerHelper roundCornerHelper = this.cornerHelper;
            roundCornerHelper.radius = radius;
            if (roundCornerHelper.view != null) {
                roundCornerHelper.view.invalidate();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        RoundCornerHelper roundCornerHelper = this.cornerHelper;
        // Two nested layers are used: the rounded shape is drawn into the first, and the content
        // is drawn into the second with layerPaint. Both restores are needed to pop both layers.
        canvas.saveLayer(roundCornerHelper.rect, roundCornerHelper.shapePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(roundCornerHelper.rect, roundCornerHelper.radius, roundCornerHelper.radius, roundCornerHelper.shapePaint);
        canvas.saveLayer(roundCornerHelper.rect, roundCornerHelper.layerPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        RoundCornerHelper roundCornerHelper = this.cornerHelper;
        roundCornerHelper.rect.set(0.0f, 0.0f, width, height);
    }


}
