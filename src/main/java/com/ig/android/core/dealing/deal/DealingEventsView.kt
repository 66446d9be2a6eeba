/*
 * Defines the callbacks the presenter uses to show deal results, and DealingEventsFragment
 * implements them. One confirmation overload takes a ready message and the other takes a
 * Context-to-text function, with defaults for linking and icon.
 */
package com.ig.android.core.dealing.deal

import android.content.Context
import androidx.annotation.DrawableRes
import com.ig.android.core.base.dialog.Linking

interface DealingEventsView {
    fun showConfirmationDialog(title: String, message: CharSequence, closeOnOk: Boolean, linking: Linking)
    fun showConfirmationDialog(
        title: String,
        message: (Context) -> CharSequence,
        closeOnOk: Boolean,
        linking: Linking = Linking.WithoutLinkifying,
        @DrawableRes
        iconId: Int? = null
    )
    fun showProgress()
    fun hideProgress()
    fun showValidationError(message: String)
    fun showShortConfirmation(message: String)
    fun showRejectionDialog(title: String, message: CharSequence, rejectionReason: String, @DrawableRes iconId: Int?)
}
