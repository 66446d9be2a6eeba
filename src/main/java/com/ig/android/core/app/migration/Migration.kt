/*
 * Contract for one migration step. A returned Disposable represents ongoing asynchronous work.
 */
package com.ig.android.core.app.migration

import io.reactivex.disposables.Disposable

interface Migration {

    fun migrate(): Disposable?

}
