package com.belvotia.base.view;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

/**
 * Drawing state for a view clipped to a rounded rectangle: shapePaint draws the shape, and
 * layerPaint (SRC_IN) keeps only the content inside it.
 */
final class RoundCornerHelper {
    final View view;
    int radius;
    final RectF rect = new RectF();
    final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    RoundCornerHelper(View view) {
        this.view = view;
        layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }
}
