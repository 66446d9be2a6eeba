package com.ig.legacy.android.view.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher that does nothing, so a listener overrides only the callbacks it needs.
 */
public class TextWatcherImpl implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
