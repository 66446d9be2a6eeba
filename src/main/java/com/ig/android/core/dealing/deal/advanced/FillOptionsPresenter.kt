/*
 * Connects a FillOptionsView to deal preferences. Visibility follows the advanced-options setting,
 * and on request the stored default fill option is pushed into the view. All subscriptions share
 * one CompositeDisposable, which detach clears.
 */
package com.ig.android.core.dealing.deal.advanced

import com.ig.android.core.dealing.settings.DealPreferencesStorage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class FillOptionsPresenter @Inject constructor(
    private val dealPreferencesStorage: DealPreferencesStorage
) {

    private var view: FillOptionsView? = null
    private val disposables = CompositeDisposable()

    fun detach() {
        view = null
        // clear, unlike dispose, leaves the container usable, so the presenter can be attached
        // again.
        disposables.clear()
    }

    /**
     * With selectDefault, the default is applied synchronously and then applied again from only
     * the first value of the observed default.
     */
    fun attach(view: FillOptionsView, selectDefault: Boolean) {
        this.view = view
        if (selectDefault) {
            view.selectFillOption(dealPreferencesStorage.getDefaultFillOption())
        }
        bindVisibility()
        if (selectDefault) {
            bindSelectedOption()
        }
    }

    private fun bindVisibility() {
        dealPreferencesStorage.advancedOptions
            .subscribe { showOptions -> view?.setVisible(showOptions) }
            .addTo(disposables)
    }

    private fun bindSelectedOption() {
        dealPreferencesStorage.observeDefaultFillOption()
            .take(1)
            .subscribe { defaultFillOption ->
                view?.selectFillOption(defaultFillOption)
            }
            .addTo(disposables)
    }

}
