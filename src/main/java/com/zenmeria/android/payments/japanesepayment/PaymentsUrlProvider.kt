package com.zenmeria.android.payments.japanesepayment

/**
 * The address of the payments web pages of the current environment, ending in a slash.
 */
interface PaymentsUrlProvider {
    val paymentsUrl: String
}
