/*
 * Extends the incremental view with a stream of deal directions, used for the fallback price.
 */
package com.ig.android.core.dealing.widget.incremental

import com.ig.android.core.dealing.data.DealDirection
import io.reactivex.Observable

interface IncrementalOrderLevelView : IncrementalView {
    fun directions(): Observable<DealDirection>
}
