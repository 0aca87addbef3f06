/*
 * Vertical panel built from an inflated layout with a title, a container for option rows and a
 * bottom button, drawn over an options-dialog background. Option holds one row's icon, title,
 * optional summary, title colour and click action, and two options are equal only when all five
 * values match. Rows are added by callers through the container getter. The title row hides itself
 * for empty text, and the bottom button's action is set through setBottomButtonClickListener.
 */
package com.belvotia.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belvotia.base.R;
import com.belvotia.base.utils.PreferenceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OptionPanelView extends LinearLayout{
    private Button button;
    /**
     * Package-visible and replaceable; the setter only swaps the reference, so rows already added
     * to the old container stay there.
     */
    LinearLayout optionsContainer;
    private final TextView titleView;

    /**
     * Value type for one row; title and click must be non-null, while summary may be null.
     */
    public static final class Option{
        final int icon;
        final String title;
        final String summary;
        final int titleColor;
        final Function0<Unit> click;

        /**
         * The Kotlin null checks throw if title or click is null; the remaining values are stored
         * as given.
         */
        private Option(int icon, String title, String summary, int titleColor, Function0<Unit> click) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(click, "click");
            this.icon = icon;
            this.title = title;
            this.summary = summary;
            this.titleColor = titleColor;
            this.click = click;
        }

        // Bit 4 of the mask drops the summary, bit 8 takes the default title colour.
        public Option(int icon, String title, String summary, int titleColor, Function0 click, int mask) {
            // For example, mask = 12 drops the summary and takes the group_name colour. mask = 0 keeps
            // both given values. The default colour is read through the app context when the
            // option is built.
            this(icon, title, (mask & 4) != 0 ? null : summary,
                    (mask & 8) != 0 ? PreferenceUtils.getAppContext().getResources().getColor(R.color.group_name) : titleColor,
                    click);
        }

        /**
         * Mask 12 sets bits 4 and 8, so the summary becomes null and the title takes the
         * group_name colour; the 0 colour passed here is ignored.
         */
        public Option(int icon, String title, Function0<Unit> click) {
            this(icon, title, null, 0, click, 12);
        }

        /**
         * Mask 8 keeps the given summary but replaces the 0 colour passed here with the group_name
         * colour.
         */
        public Option(int icon, String title, String summary, Function0<Unit> click) {
            this(icon, title, summary, 0, click, 8);
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Option) {
                    Option option = (Option) other;
                    // The click functions are compared with equals, so options built from separate
                    // lambdas are usually unequal even when their text matches.
                    if (this.icon == option.icon && Intrinsics.areEqual(this.title, option.title)
                            && Intrinsics.areEqual(this.summary, option.summary)
                            && this.titleColor == option.titleColor && Intrinsics.areEqual(this.click, option.click)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fields are combined with multiplier 31 in the order icon, title, summary,
            // titleColor, click, and a null field adds 0. For example, icon 1 with all other
            // fields null or 0 gives 31, then 961, then 923521.
            int result = this.icon * 31;
            String title = this.title;
            int withTitle = (result + (title != null ? title.hashCode() : 0)) * 31;
            String summary = this.summary;
            int withColor = ((withTitle + (summary != null ? summary.hashCode() : 0)) * 31 + this.titleColor) * 31;
            Function0<Unit> click = this.click;
            return withColor + (click != null ? click.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Option(icon=" + this.icon + ", title=" + this.title + ", summary=" + this.summary
                    + ", titleColor=" + this.titleColor + ", click=" + this.click + ")";
        }
    }

    public final LinearLayout getMOptionsViewContainer() {
        return this.optionsContainer;
    }

    public OptionPanelView(Context context) {
        // Mask 6 sets bit 2, so the attributes are dropped and the style is 0.
        this(context, null, 6, (byte) 0);
    }

    public OptionPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, (byte) 0);
    }

    // Bit 2 of the mask drops the attribute set; the style is always 0.
    public OptionPanelView(Context context, AttributeSet attributeSet, int mask, byte marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }

    public final void setTitle(String title) {
        this.titleView.setText(title);
        // A null or empty title sets GONE, so no blank row is left. Any other text sets VISIBLE.
        this.titleView.setVisibility(!TextUtils.isEmpty(title) ? VISIBLE : GONE);
    }

    public final Button getMButton() {
        return this.button;
    }

    public final TextView getMTitleView() {
        return this.titleView;
    }

    public final void setBottomButtonClickListener(Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(function0, "click");
        // A view holds a single click listener, so each call replaces the bottom button's previous
        // action.
        this.button.setOnClickListener(new OptionClickListener(function0));
    }

    public final void setMButton(Button button) {
        Intrinsics.checkParameterIsNotNull(button, "<set-?>");
        this.button = button;
    }

    public final void setMOptionsViewContainer(LinearLayout linearLayout) {
        Intrinsics.checkParameterIsNotNull(linearLayout, "<set-?>");
        this.optionsContainer = linearLayout;
    }

    public final void setTitle(int title) {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // The resource id is resolved to a string and passed through setTitle(String), so the rule
        // that hides an empty title applies here too.
        setTitle(context.getResources().getString(title));
    }

    public OptionPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflation must come first because the three lookups below search the inflated children;
        // any missing id makes the not-null checks throw.
        LayoutInflater.from(context).inflate(R.layout.common_option_panel_layout, this);
        View view = findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.title)");
        this.titleView = (TextView) view;
        view = findViewById(R.id.options_container);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.options_container)");
        this.optionsContainer = (LinearLayout) view;
        view = findViewById(R.id.button);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.button)");
        this.button = (Button) view;
        // Orientation and background are set after the super constructor, so they override any
        // orientation or background given in XML.
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.bg_options_dialog);
    }


}
