/*
 * Contract for anything that supplies an integer scale asynchronously as a Single.
 */
package com.ig.android.core.dealing.widget.incremental

import io.reactivex.Single

interface IncrementScaleProvider {
    fun getScale(): Single<Int>
}
