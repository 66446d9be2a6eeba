/*
 * Reads once whether force open is available, then sets the chooser's visibility and selected
 * option on a ForceOpenNetOffView from stored deal preferences. bindView starts the read and
 * dispose stops it. lastForceOpen remembers the last applied choice, so a repeat emission or
 * restored state does not reselect.
 */
package com.ig.android.core.dealing.deal.forceopen

import com.ig.android.core.commons.disposeSafely
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class ForceOpenNetOffInitializer @Inject constructor(
        private val forceOpenProvider: ForceOpenProvider,
        private val storage: DealPreferencesStorage
) {

    /**
     * Starts disposed, so calling dispose before any bindView is a no-op.
     */
    private var subscription: Disposable = Disposables.disposed()

    var lastForceOpen: Boolean? = null

    fun dispose() {
        subscription = subscription.disposeSafely()
    }

    fun bindView(view: ForceOpenNetOffView) {
        subscription = forceOpenProvider
                .isForceOpenAvailable()
                .subscribe { forceOpenAvailable ->
                    val isForceOpenChooserVisible = forceOpenAvailable && storage.isPreferenceEnabled(DealPreference.SHOW_FORCE_OPEN)
                    view.setNetOffForceOpenChooserVisibility(isForceOpenChooserVisible)
                    val isForceOpen = forceOpenAvailable && storage.isPreferenceEnabled(DealPreference.FORCE_OPEN_VALUE)
                    // A null lastForceOpen never equals the result, so the first bind always
                    // selects a button; for example, force open available, FORCE_OPEN_VALUE on and
                    // lastForceOpen already true leaves the current selection untouched.
                    if (isForceOpen != lastForceOpen) {
                        if (isForceOpen) {
                            view.selectForceOpen()
                        } else {
                            view.selectNetOff()
                        }
                        lastForceOpen = isForceOpen
                    }
                }
    }
}
