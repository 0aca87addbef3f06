/*
 * Public click adapter that runs a Kotlin no-argument function on every click, whatever view was
 * clicked.
 */
package com.belvotia.base.view;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyViewClickListener implements View.OnClickListener {
    final Function0<Unit> click;

    public EmptyViewClickListener(Function0<Unit> click) {
        this.click = click;
    }

    @Override
    public final void onClick(View view) {
        this.click.invoke();
    }
}
