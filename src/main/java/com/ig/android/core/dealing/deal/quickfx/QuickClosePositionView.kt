/*
 * Contract the presenter drives: submit clicks come in; title, error dialog, keyboard hiding and
 * screen closing go out.
 */
package com.ig.android.core.dealing.deal.quickfx

import io.reactivex.Observable

interface QuickClosePositionView {
    fun hideKeyboard()

    fun submits(): Observable<Unit>

    fun setSubmitTitle(title: String)

    fun showMalformedAggregateError()

    fun closeParentFragment()
}
