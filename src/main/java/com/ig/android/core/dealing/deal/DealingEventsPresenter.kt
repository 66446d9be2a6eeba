/*
 * Turns the processor's request events into view calls and keeps SubmitsBlocker in step. A
 * loading=true event blocks submits and shows progress, while loading=false only hides progress.
 * Submits stay blocked until the view reports a confirmed or dismissed dialog through
 * unblockSubmits, a ValidationFailure arrives, or detach runs. The view is held nullable so events
 * that come without a view are dropped.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.base.dialog.Linking
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.format.ReportFormatter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class DealingEventsPresenter @Inject constructor(
    private val dealingProcessor: DealingProcessor,
    private val submitsBlocker: SubmitsBlocker,
    private val reportFormatter: ReportFormatter
) {
    private var view: DealingEventsView? = null
    /**
     * It starts already disposed, so calling detach before attach disposes nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    fun attach(view: DealingEventsView) {
        this.view = view
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        disposable = dealingProcessor
            .events()
            .subscribeWith(RequestObserver.builder<DealingEvent>()
                .onLoading { loading ->
                    if (loading) {
                        submitsBlocker.shouldBlockSubmits(true)
                        view?.showProgress()
                    } else {
                        // Progress is hidden here, but submits stay blocked until the user answers
                        // the dialog that the data event brings.
                        view?.hideProgress()
                    }
                }
                .onData { dealingEvent ->
                    handleEvent(dealingEvent)
                }
                .build())
    }

    private fun handleEvent(dealingEvent: DealingEvent) {
        // This returns without acting when no view is attached.
        val view = view ?: return
        // A Confirmation's report is formatted lazily, so the formatter gets the view's Context.
        // Confirmation dialogs close the screen on OK, while Error dialogs keep it open and
        // linkify the message.
        when (dealingEvent) {
            is DealingEvent.Confirmation -> view.showConfirmationDialog(
                title = dealingEvent.title,
                message = { reportFormatter.formatReport(dealingEvent.report, it) },
                closeOnOk = true,
                linking = Linking.WithoutLinkifying,
                iconId = dealingEvent.iconId
            )
            is DealingEvent.ShortConfirmation -> view.showShortConfirmation(dealingEvent.message)
            is DealingEvent.Rejection -> view.showRejectionDialog(
                title = dealingEvent.title,
                message = dealingEvent.message,
                rejectionReason = dealingEvent.rejectionReason,
                iconId = dealingEvent.iconId
            )
            is DealingEvent.Error -> view.showConfirmationDialog(
                title = dealingEvent.title,
                message = dealingEvent.message,
                closeOnOk = false,
                linking = Linking.WithLinkifying.Regular
            )
            is DealingEvent.ValidationFailure -> {
                // An empty message shows no snackbar, but submits are still unblocked.
                if (dealingEvent.message.isNotEmpty()) {
                    view.showValidationError(dealingEvent.message)
                }
                submitsBlocker.shouldBlockSubmits(false)
            }
        }
    }

    fun detach() {
        // Unblocking on detach keeps submits from staying blocked once no dialog is left to
        // release them.
        submitsBlocker.shouldBlockSubmits(false)
        disposable.dispose()
        view = null
    }

    fun unblockSubmits() {
        submitsBlocker.shouldBlockSubmits(false)
    }
}
