/*
 * Adapter that runs the title bar's click function for the image button on each click; its
 * behaviour matches the text-button adapter.
 */
package com.belvotia.base.view;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class TitleImageButtonClickListener implements View.OnClickListener {
    final Function0<Unit> click;

    TitleImageButtonClickListener(Function0<Unit> click) {
        this.click = click;
    }

    @Override
    public final void onClick(View view) {
        this.click.invoke();
    }
}
