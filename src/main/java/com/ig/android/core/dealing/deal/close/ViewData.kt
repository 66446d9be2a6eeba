/*
 * Keeps the closing size as typed text until the parser converts it to a number.
 */
package com.ig.android.core.dealing.deal.close

data class ViewData(
    val closingSize: String
)
