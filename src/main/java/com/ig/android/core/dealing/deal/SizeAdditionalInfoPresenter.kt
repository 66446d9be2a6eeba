/*
 * Subscribes a view to the provider's stream of additional size info and holds that subscription
 * until dispose is called. Only non-blank strings reach the view.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.commons.RxUtils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SizeAdditionalInfoPresenter @Inject constructor(private val sizeAdditionalInfoProvider: SizeAdditionalInfoProvider) {

    /**
     * Starts as an already-disposed placeholder, so the field is never null before bind.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun dispose() {
        disposable = RxUtils.disposeSafely(disposable)
    }

    fun bind(view: SizeAdditionalInfoView) {
        // Each bind replaces the held subscription, so dispose should be called before binding
        // again.
        disposable = sizeAdditionalInfoProvider.observeAdditionalInfo()
                .subscribe(AdditionalInfoConsumer(view))
    }

    private class AdditionalInfoConsumer(val view: SizeAdditionalInfoView) : Consumer<String> {
        override fun accept(additionalSizeInfo: String) {
            // Blank or whitespace-only values are skipped, so the view keeps whatever it last
            // showed.
            if (!additionalSizeInfo.isBlank()) {
                view.showSizeAdditionalInfo(additionalSizeInfo)
            }
        }
    }
}
