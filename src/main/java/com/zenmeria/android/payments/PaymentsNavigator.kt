package com.zenmeria.android.payments

import android.content.Context

/**
 * Entry point used to open the payments area from a Context.
 */
interface PaymentsNavigator {
    fun openSubmitUrn(context: Context)
}
