/*
 * Links a SlippageView's text changes to a SlippageDescriptionUpdater while the view is attached;
 * detachView drops the view and clears the subscription.
 */
package com.ig.android.core.dealing.widget.slippage

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class SlippagePresenter @Inject constructor() {

    private var view: SlippageView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: SlippageView) {
        // Calling this again without detaching adds a second subscription to the same disposables.
        this.view = view
        subscribeToSlippage()
    }

    fun detachView() {
        view = null
        disposables.clear()
    }

    private fun subscribeToSlippage() {
        view?.apply {
            slippageChanges()
                .subscribe(SlippageDescriptionUpdater(this))
                .addTo(disposables)
        }
    }
}
