/*
 * Package-private adapter that runs a Kotlin no-argument function on each click; the option panel
 * uses it for its bottom button.
 */
package com.belvotia.base.view;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class OptionClickListener implements View.OnClickListener {
    final Function0<Unit> click;

    OptionClickListener(Function0<Unit> click) {
        this.click = click;
    }

    @Override
    public final void onClick(View view) {
        this.click.invoke();
    }
}
