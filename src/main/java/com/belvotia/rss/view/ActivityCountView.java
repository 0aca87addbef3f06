/*
 * Vertical LinearLayout that inflates a layout holding a count TextView and a title TextView,
 * fills both from XML attributes at construction, and lets code replace either later through
 * setCount and setTitle.
 */
package com.belvotia.rss.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotia.rss.R;

/**
 * Component to show a count and its title
 */
public final class ActivityCountView extends LinearLayout {
    private TextView countView;
    private TextView titleView;

    /**
     * Every constructor ends here. Inflating into this must come before the findViewById lookups,
     * and each lookup throws at once if the layout lacks that id, instead of failing later on
     * setText.
     */
    public ActivityCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.activity_count_view_layout, this);
        View view = findViewById(R.id.count);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.count)");
        this.countView = ((TextView)view);
        view = findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.title)");
        this.titleView = ((TextView)view);
        // A missing number or title attribute makes getString return null, which TextView shows as
        // empty text; recycle must stay after both reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ActivityCountView);
        String count = ta.getString(R.styleable.ActivityCountView_number);
        String title = ta.getString(R.styleable.ActivityCountView_title);
        this.countView.setText(count);
        this.titleView.setText(title);
        ta.recycle();
    }

    public ActivityCountView(Context context, AttributeSet attr){
            this(context,attr,0);
    }
    public ActivityCountView(Context context){
        this(context,null);
    }

    /**
     * The int is shown as its decimal string, e.g. 12 becomes "12".
     */
    public final void setCount(int count) {
        this.countView.setText(String.valueOf(count));
    }

    public final void setTitle(String title) {
        this.titleView.setText(title);
    }
}
