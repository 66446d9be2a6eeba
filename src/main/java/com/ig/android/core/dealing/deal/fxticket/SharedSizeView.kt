/*
 * The contract SharedSizePresenter uses: a stream of text edits and a way to show a size.
 */
package com.ig.android.core.dealing.deal.fxticket

import io.reactivex.Observable

interface SharedSizeView {
    fun inputChanges(): Observable<String>
    fun showSize(size: String)
}
