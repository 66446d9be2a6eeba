/*
 * A view that an additional-info presenter either hides or fills with text.
 */
package com.ig.android.core.dealing.widget.button

interface AdditionalInfoView {
    fun hide()
    fun showText(text: String)
}
