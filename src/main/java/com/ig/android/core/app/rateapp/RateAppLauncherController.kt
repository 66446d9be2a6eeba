package com.ig.android.core.app.rateapp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

/**
 * Shows the prompt on the screen in front when a rate-app event arrives and the prompt is due.
 */
class RateAppLauncherController @Inject constructor(
    private val communicator: RateAppEventsCommunicator,
    private val propertyManager: RateAppPropertyManager
) {
    private var subscription: Disposable = Disposables.disposed()

    fun start(view: RateAppView) {
        subscription.dispose()
        subscription = communicator.observeEvents()
            .filter { propertyManager.isPromptAllowed() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Marked before showing, so a second event cannot open a second prompt.
                propertyManager.markPrompted()
                view.showRateAppDialog()
            }, { Timber.e(it) })
    }

    fun stop() {
        subscription.dispose()
    }
}
