/*
 * Handles a click by calling onBackPressed on the stored context, but only if that context is an
 * Activity; for any other context the click does nothing.
 */
package com.belvotia.base.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

final class BackPressListener implements View.OnClickListener {
    final Context context;

    BackPressListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if (this.context instanceof Activity) {
            ((Activity) this.context).onBackPressed();
        }
    }
}
