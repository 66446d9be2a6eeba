/*
 * Receives either the formatted quantity hint text or a call to hide it.
 */
package com.ig.android.core.dealing.deal.mtf.deal

interface MinMaxQuantityHintView {
    fun showHint(value: String)
    fun hideHint()
}
