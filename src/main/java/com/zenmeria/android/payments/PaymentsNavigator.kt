package com.zenmeria.android.payments

import android.content.Context

/**
 * Entry point used to open the URN submission screen from a Context.
 */
interface PaymentsNavigator {
    fun openSubmitUrn(context: Context)
}
