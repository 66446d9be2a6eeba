/*
 * Receives formatted notional value text, or a dash, from NotionalValuePresenter.
 */
package com.ig.android.core.dealing.deal.newdeal.presentation

interface NotionalValueView {
    fun setNotionalValue(value: String)
}
