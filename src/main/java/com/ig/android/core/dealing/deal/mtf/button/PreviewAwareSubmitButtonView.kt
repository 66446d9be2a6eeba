/*
 * Lets the preview presenter restyle a submit button.
 */
package com.ig.android.core.dealing.deal.mtf.button

interface PreviewAwareSubmitButtonView {
    fun applyStyle(preview: Boolean)
}
