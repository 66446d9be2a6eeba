/*
 * Receives an ExtendedEditText's whole text after each edit.
 */
package com.ig.legacy.android.view;

public interface ExtendedEditTextChangedListener {
    void onTextChanged(String newText);
}
