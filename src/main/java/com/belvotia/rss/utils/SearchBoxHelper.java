/*
 * Keeps the clear icon's visibility in step with the search box: it is set from the box's text at
 * construction and updated after each text change. A tap on the icon only forwards to
 * clearListener, so emptying the box is left to the listener. Both views must already be in the
 * activity's layout, since the constructor looks them up at once.
 */
package com.belvotia.rss.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.belvotia.rss.R;

/**
 * Wires the home search box (et_search) to its clear icon (iv_clear): the icon shows only while
 * the box has text, and a tap on it calls clearListener.
 */
public final class SearchBoxHelper {

    /**
     * Set by the caller after construction; while null, taps on the icon do nothing.
     */
    public OnClearListener clearListener;

    public SearchBoxHelper(Activity activity) {
        EditText searchBox = activity.findViewById(R.id.et_search);
        final View clearIcon = activity.findViewById(R.id.iv_clear);
        // The watcher only reacts to later changes, so the starting text decides the first state.
        clearIcon.setVisibility(TextUtils.isEmpty(searchBox.getText()) ? View.GONE : View.VISIBLE);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearIcon.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearListener != null) {
                    clearListener.onClear();
                }
            }
        });
    }

    public interface OnClearListener {
        void onClear();
    }
}
