package com.belvotia.rss.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Customize {@link CoordinatorLayout} to provide available scrolling
 */
public class MyCoordinatorLayout extends CoordinatorLayout {
    /**
     * Public and also written by setAllowForScroll. While false, nested scrolls are declined and
     * no scroll steps reach the behaviors.
     */
    public boolean allowScroll = true;

    public MyCoordinatorLayout(Context context) {
        super(context);
    }

    public MyCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false declines the nested scroll, so the child sends this layout no further steps
     * for that gesture. The check short-circuits, so behaviors are not consulted.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return allowScroll && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    /**
     * The typed variant carries touch or fling input and must apply the same check as the untyped
     * one.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return allowScroll && super.onStartNestedScroll(child, target, axes, type);
    }

    /**
     * Checked again per step because allowScroll can turn false after a scroll has already been
     * accepted.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if(allowScroll) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    /**
     * Passes the nested scroll step on only while scrolling is allowed.
     *
     * @param target the descendent view that initiated the nested scroll
     * @param dxConsumed horizontal distance in pixels consumed by target
     * @param dyConsumed vertical distance in pixels consumed by target
     * @param dxUnconsumed horizontal scroll distance in pixels not consumed by target
     * @param dyUnconsumed vertical scroll distance in pixels not consumed by target
     * @param type the type of input which cause this scroll event
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        if(allowScroll) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    /**
     * Passes the nested scroll step on only while scrolling is allowed.
     *
     * @param target the descendent view that initiated the nested scroll
     * @param dxConsumed horizontal distance in pixels consumed by target
     * @param dyConsumed vertical distance in pixels consumed by target
     * @param dxUnconsumed horizontal scroll distance in pixels not consumed by target
     * @param dyUnconsumed vertical scroll distance in pixels not consumed by target
     * @param type the type of input which cause this scroll event
     * @param consumed output array of the distances consumed
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // While blocked, nothing is added to consumed, so the whole distance stays unconsumed for
        // the target.
        if(allowScroll) {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }
    }

    /**
     * allow scroll or not
     * @param allow - whether nested scrolling is passed on to this layout
     */
    public void setAllowForScroll(boolean allow){
        allowScroll = allow;
    }

    public boolean getAllowForScroll() {
        return allowScroll;
    }
}
