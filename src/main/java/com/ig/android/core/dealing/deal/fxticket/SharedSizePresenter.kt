/*
 * Keeps a size field in sync with a shared holder. attach first pushes any stored value into the
 * view, then writes each later input change back to the holder. unsubscribe ends that stream.
 */
package com.ig.android.core.dealing.deal.fxticket

import com.ig.android.core.commons.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class SharedSizePresenter @Inject constructor(
    private val sharedSizeValue: SharedSizeValue
) {
    /**
     * Starts as an already-disposed handle, so calling unsubscribe before attach has something to
     * dispose.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun attach(view: SharedSizeView) {
        sharedSizeValue.value?.let { view.showSize(it) }
        subscription = view.inputChanges().subscribe {
            sharedSizeValue.value = it
        }
    }

    fun unsubscribe() {
        subscription = RxUtils.disposeSafely(subscription)
    }
}
