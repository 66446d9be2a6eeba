/*
 * Contract for turning a stream of raw data into a stream of models.
 */
package com.ig.android.core.dealing.deal

import io.reactivex.Observable

interface ViewDataParser<out Model : Any, Data : Any> {
    fun parse(dataStream: Observable<out Data>): Observable<out Model>
}
