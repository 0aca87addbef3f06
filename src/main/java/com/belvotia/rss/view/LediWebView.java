package com.belvotia.rss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.MotionEventCompat;

public class LediWebView extends NestedScrollWebView {

    private ViewGroup scrollParent;

    private ScrollCallback scrollCallback;

    private int lastScrollY;

    private boolean needsScrollBaseline = true;

    public LediWebView(Context context) {
        super(context);
    }

    public LediWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LediWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Walks up at most levelLimit ancestors looking for one that can scroll horizontally.
    private static ViewGroup findScrollParent(View startView, int levelLimit) {
        View v = startView;
        while (levelLimit != 0) {
            ViewParent p = v.getParent();
            if (p == null) {
                return null;
            }
            if (!(p instanceof ViewGroup)) {
                return null;
            }
            v = (View) p;
            if (isHorizontallyScrollable(v)) {
                return (ViewGroup) p;
            }
            levelLimit--;
        }
        return null;
    }

    private static boolean isHorizontallyScrollable(View v) {
        return v.canScrollHorizontally(100) || v.canScrollHorizontally(-100);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (clampedX) {
            // Horizontal edge reached: let the scrolling parent intercept touches again.
            if (scrollParent == null) {
                scrollParent = findScrollParent(this, 10);
            }
            if (scrollParent != null) {
                scrollParent.requestDisallowInterceptTouchEvent(false);
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (needsScrollBaseline) {
            lastScrollY = t;
            needsScrollBaseline = false;
        }
        if (t - lastScrollY > 132) {
            lastScrollY = t;
        }
        if (lastScrollY - t > 132) {
            lastScrollY = t;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                this.needsScrollBaseline = true;
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // Keep the horizontally scrolling parent from stealing the gesture.
                if (scrollParent == null) {
                    scrollParent = findScrollParent(this, 10);
                }
                if (scrollParent != null) {
                    scrollParent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollCallback(ScrollCallback callback) {
        this.scrollCallback = callback;
    }

    public interface ScrollCallback {
    }
}
