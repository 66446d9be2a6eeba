/*
 * Maps a rejection reason to the dialog buttons that reason offers, resolving the labels through
 * the string resolver.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

internal class RejectionActionDataProvider @Inject constructor(
    private val navigator: DealingNavigator,
    private val stringResolver: StringResolver,
) {

    /**
     * Only "CashNeededNow" gets actions: a deposit button that opens the payments tabs and a later
     * button. Any other reason returns null, and the dialog then shows a plain OK button.
     */
    fun createActionData(reason: String): RejectionActionData? = when (reason) {
        "CashNeededNow" -> RejectionActionData(
            positiveText = stringResolver.getString(R.string.deposit),
            negativeText = stringResolver.getString(R.string.later),
            command = { activity ->
                navigator.openPaymentsTabs(activity)
            }
        )
        else -> null
    }
}
