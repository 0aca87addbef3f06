/*
 * Click handler for one option: it first performs a click on the panel's bottom button, so that
 * button's listener runs, and then runs the option's own action.
 */
package com.belvotia.base.view;

import android.view.View;

final class OptionButtonClickListener implements View.OnClickListener {
    final OptionPanelView panel;
    final OptionPanelView.Option option;

    OptionButtonClickListener(OptionPanelView optionPanelView, OptionPanelView.Option option) {
        this.panel = optionPanelView;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        this.panel.getMButton().performClick();
        this.option.click.invoke();
    }
}
