/*
 * TextInputLayout helpers that toggle error display and show helper text.
 */
package com.ig.android.core.base

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.hideError() {
    if(isErrorEnabled) setErrorEnabled(false)
    error = null
}

fun TextInputLayout.showError(message: CharSequence) {
    // An identical message does nothing; otherwise the old error is cleared before errors are
    // enabled and the new one is set.
    if (error != message) {
        error = null
        setErrorEnabled(true)
        error = message
    }
}

fun TextInputLayout.showHelperText(
    message: CharSequence
) {
    setHelperTextEnabled(true)
    setHelperText(message)
}
