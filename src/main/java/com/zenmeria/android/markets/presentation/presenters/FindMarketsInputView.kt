/*
 * Supplies search text changes and controls the clear button and the input.
 */
package com.zenmeria.android.markets.presentation.presenters

import io.reactivex.Observable

interface FindMarketsInputView {
    fun inputChanges(): Observable<String>
    fun setClearVisible(visible: Boolean)
    fun clearInput()
}
