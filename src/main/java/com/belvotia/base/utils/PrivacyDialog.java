package com.belvotia.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belvotia.base.R;
import com.belvotia.rss.utils.AgreementMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Privacy consent dialog: a title, a message with clickable links and one button, which
 * dismisses the dialog and runs positiveAction. The fields are read when the dialog is shown.
 */
public final class PrivacyDialog extends Dialog {
    public String title;
    public AgreementMessage message;
    public String positiveText;
    public Function0<Unit> positiveAction;

    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;

    public PrivacyDialog(Context context) {
        super(context);
    }

    /**
     * Creates the views; later calls keep the ones already made.
     */
    public void prepare() {
        if (titleView != null) {
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.privacy_dialog_layout);
        titleView = findViewById(R.id.privacy_title);
        messageView = findViewById(R.id.privacy_message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        positiveButton = findViewById(R.id.privacy_ok);
        positiveButton.setOnClickListener(v -> {
            dismiss();
            if (positiveAction != null) {
                positiveAction.invoke();
            }
        });
    }

    @Override
    public void show() {
        prepare();
        titleView.setText(title);
        messageView.setText(message != null ? message.toSpannable() : null);
        if (positiveText != null) {
            positiveButton.setText(positiveText);
        }
        super.show();
    }
}
