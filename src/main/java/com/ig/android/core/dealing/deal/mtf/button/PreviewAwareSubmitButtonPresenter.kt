/*
 * Links the stored show-order-preview setting to a button view. attach subscribes to the storage
 * stream and passes each flag to applyStyle, and dispose ends that subscription.
 */
package com.ig.android.core.dealing.deal.mtf.button

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.settings.MtfDealPreferenceStorage
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

class PreviewAwareSubmitButtonPresenter @Inject constructor(private val storage: MtfDealPreferenceStorage) {

    /**
     * Starts as an already disposed handle, so calling dispose before any attach does no harm.
     */
    private var subscription = Disposables.disposed()

    fun dispose() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun attach(view: PreviewAwareSubmitButtonView) {
        subscription = storage.observeShowOrderPreview().subscribe(SubmitStyleConsumer(view))
    }

    private class SubmitStyleConsumer(private val view: PreviewAwareSubmitButtonView) : Consumer<Boolean> {
        override fun accept(preview: Boolean) {
            view.applyStyle(preview)
        }
    }
}
