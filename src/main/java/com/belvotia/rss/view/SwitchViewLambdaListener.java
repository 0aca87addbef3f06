/*
 * Adapts a two-argument function to SwitchView.OnSwitchChangedListener, so function and interface
 * listeners share one field.
 */
package com.belvotia.rss.view;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchViewLambdaListener implements SwitchView.OnSwitchChangedListener {
    final Function2 listener;

    SwitchViewLambdaListener(Function2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onSwitchChanged(SwitchView switchView, boolean isChecked) {
        Intrinsics.checkParameterIsNotNull(switchView, "switchView");
        listener.invoke(switchView, isChecked);
    }
}
