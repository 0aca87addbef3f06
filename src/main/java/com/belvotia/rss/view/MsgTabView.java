package com.belvotia.rss.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotia.rss.R;

public final class MsgTabView extends LinearLayout {

    private final TextView titleView;

    private final TextView unreadDotView;

    public MsgTabView(final Context context) {
        this(context, null);
    }

    public MsgTabView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgTabView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.msg_tab_layout, this);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.titleView = this.findViewById(R.id.tv_title);
        this.unreadDotView = this.findViewById(R.id.tv_unread_dot);
    }

    public final void setTitle(int title) {
        this.titleView.setText(title);
    }

    public final void setUnreadCount(int count) {
        this.unreadDotView.setText(String.valueOf(count));
        this.unreadDotView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
