/*
 * Builds a bottom sheet around an OptionPanelView and fills the panel's option container with one
 * inflated row per option, each with an OptionButtonClickListener for the panel and that option.
 * The dialog is public, so callers show it themselves.
 */
package com.belvotia.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotia.base.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.Unit;

/**
 * A bottom sheet showing an OptionPanelView: one row per option, and a bottom button that closes
 * the sheet. A row click closes the sheet, then runs the option.
 */
public final class OptionPanelDialog {
    public final BottomSheetDialog dialog;
    private final OptionPanelView panel;

    public OptionPanelDialog(Context context) {
        panel = new OptionPanelView(context);
        dialog = new BottomSheetDialog(context);
        // The panel becomes the sheet's content before init wires the bottom button to dismiss
        // this dialog.
        dialog.setContentView(panel);
        init();
    }

    /**
     * Hides the title and makes the bottom button close the sheet.
     */
    public void init() {
        // The cast selects the String overload of setTitle for a null title.
        panel.setTitle((String) null);
        panel.setBottomButtonClickListener(() -> {
            dialog.dismiss();
            // The listener is a Kotlin function type, so Java code must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    public void setOptions(List<OptionPanelView.Option> options) {
        LinearLayout container = panel.getMOptionsViewContainer();
        // Old rows are removed first, so each call replaces the list instead of adding to it.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(panel.getContext());
        for (OptionPanelView.Option option : options) {
            // Inflating with the container but without attaching gives the row the container's
            // layout params; addView attaches it below.
            View row = inflater.inflate(R.layout.common_option_item_layout, container, false);
            ImageView iconView = row.findViewById(R.id.icon);
            // An icon of 0 means no icon, and the image view is hidden.
            if (option.icon != 0) {
                iconView.setImageResource(option.icon);
            } else {
                iconView.setVisibility(View.GONE);
            }
            TextView titleView = row.findViewById(R.id.title);
            titleView.setText(option.title);
            titleView.setTextColor(option.titleColor);
            TextView summaryView = row.findViewById(R.id.summary);
            summaryView.setText(option.summary);
            summaryView.setVisibility(option.summary == null ? View.GONE : View.VISIBLE);
            row.setOnClickListener(new OptionButtonClickListener(panel, option));
            container.addView(row);
        }
    }
}
