/*
 * Reports streaming state as a stream of flags and messages.
 */
package com.ig.android.core.lightstreamer.rx

import io.reactivex.Observable

interface StreamingStatus {
    fun statusMessage(): Observable<String>
    fun status(): Observable<Boolean>
}
