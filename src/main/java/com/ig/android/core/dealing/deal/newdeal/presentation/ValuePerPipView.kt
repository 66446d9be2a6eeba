/*
 * Receives formatted per-pip text, or a dash, from ValuePerPipPresenter.
 */
package com.ig.android.core.dealing.deal.newdeal.presentation

interface ValuePerPipView {
    fun setValuePerPip(value: String)
}
