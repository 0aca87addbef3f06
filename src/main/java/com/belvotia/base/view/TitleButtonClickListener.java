/*
 * Adapter that runs the title bar's click function for the text button on each click, whatever
 * view was clicked.
 */
package com.belvotia.base.view;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class TitleButtonClickListener implements View.OnClickListener {
    final Function0<Unit> click;

    TitleButtonClickListener(Function0<Unit> click) {
        this.click = click;
    }

    @Override
    public final void onClick(View view) {
        this.click.invoke();
    }
}
