/*
 * Streams the size boundary wrapped in Optional, since RxJava cannot emit null when no boundary
 * exists.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import io.reactivex.Observable

interface SizeBoundaryStream {

    fun observeSizeBoundary(): Observable<Optional<SizeBoundary>>
}
