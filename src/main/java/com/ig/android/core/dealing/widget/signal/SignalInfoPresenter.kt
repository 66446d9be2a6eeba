/*
 * Connects the signal info view to the stream of signal details. Each emitted item goes to the
 * view; errors are logged and change nothing on screen. subscribe and disposeSubscription are
 * meant to be called in pairs by the view as it attaches and detaches.
 */
package com.ig.android.core.dealing.widget.signal

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.widget.signal.interactor.SignalDetailsInteractor
import com.ig.android.core.dealing.widget.signal.model.SignalDetails
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

class SignalInfoPresenter @Inject constructor(private val interactorProvider: SignalDetailsInteractor) {

    /**
     * Starts already disposed, so disposing before any subscribe is harmless.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun disposeSubscription() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    /**
     * Replaces the stored disposable with the new one without disposing the old one, so callers
     * dispose between subscriptions.
     */
    fun subscribe(view: SignalInfoView) {
        subscription = interactorProvider.observeDetails()
                .subscribeWith(RequestObserver.builder<SignalDetails>()
                        .onData(Consumer { view.setSignalDetails(it) })
                        .onError(Consumer { Timber.e(it, it.message) })
                        .build())
    }
}
