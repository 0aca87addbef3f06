/*
 * An AlertDialog builder that starts with a cancel button with no listener, and lets Java code
 * attach the confirming action as a Kotlin lambda.
 */
package com.belvotia.base.utils

import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes

/**
 * A message with a cancel button; setPositiveButton adds the confirming action.
 */
class ConfirmDialog(context: Context) : AlertDialog.Builder(context) {
    init {
        setNegativeButton(android.R.string.cancel, null)
    }

    /**
     * Overridden to narrow the return type, so chained calls stay a ConfirmDialog.
     */
    override fun setMessage(@StringRes messageId: Int): ConfirmDialog {
        super.setMessage(messageId)
        return this
    }

    companion object {
        @JvmStatic
        fun setPositiveButton(dialog: ConfirmDialog, @StringRes textId: Int, action: () -> Unit): ConfirmDialog {
            dialog.setPositiveButton(textId) { _, _ -> action() }
            return dialog
        }
    }
}
