/*
 * Outcomes of a dealing action that are shown to the user. The cases are a confirmation with a
 * label–value report, a rejection with its reason, an error, a validation failure and a short
 * confirmation. Icons are optional.
 */
package com.ig.android.core.dealing.deal

import androidx.annotation.DrawableRes

sealed class DealingEvent {

    data class Confirmation(val title: String, val report: List<Pair<String, String>>, @DrawableRes val iconId: Int? = null) : DealingEvent()
    data class Rejection(val title: String, val message: CharSequence, val rejectionReason: String, @DrawableRes val iconId: Int? = null) : DealingEvent()
    data class Error(val title: String, val message: CharSequence) : DealingEvent()

    data class ValidationFailure(val message: String) : DealingEvent()
    data class ShortConfirmation(val message: String) : DealingEvent()
}
