/*
 * Switches a signals screen between a terms-and-conditions prompt and the signal list, following
 * the feature status that the interactor emits. attach stores the view and subscribes, and detach
 * clears the subscription before dropping the view, so the two calls are expected to alternate.
 * The handler reads the nullable view on each emission, so a status that arrives after detach
 * changes nothing.
 */
package com.ig.legacy.android.ui.screen.signals

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.legacy.android.endpoint.usermanagement.features.signalcentre.SignalsFeatureStatus
import com.ig.legacy.signals.interactor.SignalCentreFeatureInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class SignalsPresenter @Inject constructor(
        private val signalFeatureInteractor: SignalCentreFeatureInteractor) {

    private var view: SignalsView? = null

    private val disposables = CompositeDisposable()

    fun attach(view: SignalsView) {
        this.view = view
        subscribeToFeatureStatus()
    }

    fun detach() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a later attach can
        // subscribe again.
        disposables.clear()
        view = null
    }

    private fun subscribeToFeatureStatus() {
        signalFeatureInteractor.featureStatus
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe(Consumer { status ->
                    view?.run {
                        // Only the terms-and-conditions status hides the filter menu; every other
                        // status shows it, shows the signal list and sets up the filter drawer.
                        when (status) {
                            SignalsFeatureStatus.NEEDS_TO_SIGN_TERMS_AND_CONDITIONS -> {
                                showTermsAndConditions()
                                setFilterMenuVisible(false)
                            }
                            else -> {
                                showSignalList()
                                setFilterMenuVisible(true)
                                setupFilterDrawer()
                            }
                        }
                    }
                })
                .addTo(disposables)
    }

    interface SignalsView {
        fun setupFilterDrawer()
        fun showTermsAndConditions()
        fun showSignalList()
        fun setFilterMenuVisible(visible: Boolean)
    }

}
