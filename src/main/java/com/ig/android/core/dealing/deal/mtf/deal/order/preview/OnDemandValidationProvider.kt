package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealingEvent
import com.ig.android.core.dealing.deal.DealingProcessor
import com.ig.android.core.dealing.deal.errors.ValidationErrorToMessageParser
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import javax.inject.Inject

class OnDemandValidationProvider @Inject constructor(
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val modelValidationStatus: Observable<ModelValidationStatus>,
    private val dealingProcessor: DealingProcessor,
    private val stringResolver: StringResolver,
    private val validationErrorToMessageParser: ValidationErrorToMessageParser
) {

    private fun createNoInternetError() = DealingEvent.Error(
        title = stringResolver.getString(R.string.error_no_internet_connection_title),
        message = stringResolver.getString(R.string.error_no_internet_connection_message)
    )

    /**
     * Each submit is dropped when offline, after emitting a no-internet error. Otherwise it reads
     * the current validation status once. A submit that fails validation is dropped after emitting
     * a validation failure, so subscribers receive only valid submits.
     */
    fun validateOnSubmit(submits: Observable<Unit>): Observable<Unit> {
        return submits
            .doOnNext {
                if (!networkConnectionObserver.isConnected()) {
                    dealingProcessor.emit(createNoInternetError())
                }
            }
            .filter { networkConnectionObserver.isConnected() }
            .flatMapSingle { modelValidationStatus.firstOrError() }
            .doOnNext { modelValidationStatus ->
                if (modelValidationStatus is ModelValidationStatus.Error) {
                    // Failure is reported as an event; the filter below stops the submit.
                    dealingProcessor.emit(
                        DealingEvent.ValidationFailure(
                            message = validationErrorToMessageParser.toMessage(
                                modelValidationStatus
                            )
                        )
                    )
                }
            }
            .filter { it !is ModelValidationStatus.Error }
            .map { Unit }
    }
}
