/*
 * Supplies the StreamerClient instances that RxStreamerClient switches between, plus connection
 * status.
 */
package com.ig.android.core.lightstreamer.rx

import com.ig.lightstreamer.StreamerClient
import io.reactivex.Observable

interface StreamerClientProvider : StreamingStatus {
    fun client(): Observable<StreamerClient>
}
