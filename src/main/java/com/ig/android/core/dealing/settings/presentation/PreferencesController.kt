/*
 * Keeps preferences in step between the view, local storage and the server. On attach each
 * preference is shown from storage and then fetched; a fetch result is stored and shown, and a
 * failure shows an error dialog and reverts the view to the stored value. setPreference sends an
 * update only while connected, otherwise it reverts and shows a no-internet dialog. Every
 * subscription goes into one CompositeDisposable, which detach clears.
 */
package com.ig.android.core.dealing.settings.presentation

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import com.ig.android.core.dealing.settings.network.interactor.UpdateDealPreferenceInteractor
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PreferencesController @Inject constructor(
        private val storage: DealPreferencesStorage,
        private val networkObserver: NetworkConnectionObserver,
        private val updateInteractor: UpdateDealPreferenceInteractor) {

    private var view: PreferencesView? = null

    private val disposables = CompositeDisposable()

    // Restores the view from the stored value after a short delay
    private fun scheduleRevert(preference: DealPreference) {
        // A revert made at once inside the change listener would be overwritten when the
        // preference applies the new value after the listener returns true, so the view is reset
        // after REVERT_DELAY.
        Completable.timer(REVERT_DELAY, TimeUnit.MILLISECONDS, IgAndroidSchedulers.scheduler)
                .subscribe(Action { updateView(preference) })
                .addTo(disposables)
    }

    private fun updatePreference(preference: DealPreference) {
        val observer = RequestObserver.builder<Boolean>()
                .onData(Consumer { storage.setPreference(preference, it); updateView(preference) })
                .onError(Consumer { view?.showErrorDialog(); scheduleRevert(preference) })
                .build()

        // A successful fetch updates storage and then refreshes the view from it.
        updateInteractor.observePreference(preference).subscribeWith(observer).addTo(disposables)
    }

    private fun updateView(preference: DealPreference) {
        // Does nothing after detach, because view is then null.
        view?.updatePreference(preference, storage.isPreferenceEnabled(preference))
    }

    fun detach() {
        // clear rather than dispose keeps the container usable, so the same controller can be
        // attached again.
        disposables.clear()
        view = null
    }

    fun setPreference(preference: DealPreference, value: Boolean) {
        if (networkObserver.isConnected()) {
            updateInteractor.updatePreference(preference, value)
        } else {
            scheduleRevert(preference)
            view?.showNoInternetDialog()
        }
    }

    fun attach(view: PreferencesView, vararg preferences: DealPreference) {
        this.view = view
        // Cached value first, so the screen is filled while the network fetch is pending.
        preferences.forEach {
            updateView(it)
            updatePreference(it)
        }
    }

    private companion object {
        /**
         * Milliseconds, used by scheduleRevert.
         */
        const val REVERT_DELAY = 500.toLong()
    }
}
