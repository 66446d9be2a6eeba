/*
 * Logs each error it receives through Timber at error level.
 */
package com.zenmeria.android.accounts.account.presentation

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLoggingConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
