/*
 * Turns a stream of deal availability values into error messages on the attached view. attach
 * stores the view and subscribes, and detach clears the view and disposes the subscription.
 * activate and deactivate push into a subject that starts false, so no availability values are
 * acted on until activate is called. closeView passes the dialog confirmation on to the view.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class DealTicketAvailabilityValidationPresenter @Inject constructor(
    private val dealAvailabilityStream: Observable<DealAvailabilityType>,
    private val stringResolver: StringResolver,
    private val dealInProgressSubject: DealInProgressSubject,
    private val dealTicketAvailabilityChecker: DealTicketAvailabilityChecker
) {

    private var view: DealTicketAvailabilityValidationView? = null
    /**
     * This starts already disposed, so calling detach before attach only disposes a handle that
     * does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Because this is a BehaviorSubject, an activate call made before attach still counts once the
     * combined stream subscribes.
     */
    private val enabledSubject = BehaviorSubject.createDefault(false)

    private fun observeStatus() {
        // Availability is only acted on while active, with no deal in progress and the ticket available
        disposable = dealAvailabilityStream
                .switchOnLifecycle(Observables.combineLatest(
                        enabledSubject,
                        dealInProgressSubject.observeInProgress(),
                        dealTicketAvailabilityChecker.observeAvailability()) { lifecycle, isInProgress, isAvailable ->
                    lifecycle && !isInProgress && isAvailable
                })
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { status ->
                    when (status) {
                        DealAvailabilityType.POSITION_NO_LONGER_EXISTS -> showPositionClosedMessage()
                        DealAvailabilityType.ORDER_NO_LONGER_EXISTS -> showOrderClosedMessage()
                        else -> { /*DO NOTHING*/
                        }
                    }
                }
    }

    private fun showOrderClosedMessage() {
        // After detach the view is null, so the ?. call skips showing the message.
        view?.showErrorMessage(stringResolver.getString(R.string.order_closed_message))
    }

    private fun showPositionClosedMessage() {
        view?.showErrorMessage(stringResolver.getString(R.string.position_closed_message))
    }

    /**
     * observeStatus runs on every attach and stores its subscription for detach to dispose.
     */
    fun attach(view: DealTicketAvailabilityValidationView) {
        this.view = view
        observeStatus()
    }

    fun detach() {
        view = null
        disposable.dispose()
    }

    /**
     * The fragment calls this when the error dialog is confirmed.
     */
    internal fun closeView() {
        view?.close()
    }

    fun deactivate() {
        enabledSubject.onNext(false)
    }

    fun activate() {
        enabledSubject.onNext(true)
    }

}
