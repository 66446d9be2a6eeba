/*
 * Supplies a stream of additional size info text for the presenter.
 */
package com.ig.android.core.dealing.deal

import io.reactivex.Observable

interface SizeAdditionalInfoProvider {
    fun observeAdditionalInfo(): Observable<String>
}
