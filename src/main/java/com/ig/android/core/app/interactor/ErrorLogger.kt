/*
 * Rx Consumer that logs each error it receives with Timber.e.
 */
package com.ig.android.core.app.interactor

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
