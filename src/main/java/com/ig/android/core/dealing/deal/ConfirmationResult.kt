/*
 * Sealed set of formatted deal outcomes: a titled success with label-value report rows, a titled
 * error message, and a short success with only a message. Icons are optional drawable resources
 * that default to null.
 */
package com.ig.android.core.dealing.deal

import androidx.annotation.DrawableRes

sealed class ConfirmationResult {
    data class Success(val title: String,
                       val report: List<Pair<String, String>>,
                       @DrawableRes val iconId: Int? = null) : ConfirmationResult()

    data class Error(val title: String,
                     val message: CharSequence,
                     @DrawableRes val iconId: Int? = null) : ConfirmationResult()

    data class ShortSuccess(val message: String) : ConfirmationResult()
}
