package com.belvotia.rss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;

/**
 * A WebView that takes part in nested scrolling: a vertical drag is offered to the nested scrolling
 * parent (e.g. a collapsing app bar) before and after the page scrolls itself. The
 * NestedScrollingChild methods are View's own.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    private final int[] consumed = new int[2];
    private final int[] offsetInWindow = new int[2];
    private int lastY;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = lastY - y;
                lastY = y;
                if (dispatchNestedPreScroll(0, dy, consumed, offsetInWindow)) {
                    // The parent took (part of) the drag: the page does not scroll for it.
                    lastY -= offsetInWindow[1];
                    if (consumed[1] == dy) {
                        return true;
                    }
                    dy -= consumed[1];
                }
                int oldScrollY = getScrollY();
                boolean handled = super.onTouchEvent(ev);
                int scrolled = getScrollY() - oldScrollY;
                dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offsetInWindow);
                lastY -= offsetInWindow[1];
                return handled;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
