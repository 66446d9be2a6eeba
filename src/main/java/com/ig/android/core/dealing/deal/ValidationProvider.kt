/*
 * Combines four reactive inputs (model validation, dealer status, deal availability and network
 * connection) into one stream that reports whether the deal can go ahead. Each input is turned
 * into a Boolean by a small Function object, and the combined value is true only when all four are
 * true.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class ValidationProvider @Inject constructor(
    private val dealTicketAvailabilityChecker: DealTicketAvailabilityChecker,
    private val statusStream: Observable<ValidationStatus>,
    private val dealAvailabilityStream: Observable<DealAvailabilityType>,
    private val modelValidationStatusStream: Observable<ModelValidationStatus>,
    private val networkConnectionObserver: NetworkConnectionObserver
) {

    /**
     * Nothing is emitted until each of the four streams has emitted at least once. After that, any
     * new value re-evaluates the AND. For example, model Ok, dealer Ok and deal available with a
     * non-CONNECTED network gives false.
     */
    fun dealValid(): Observable<Boolean> {
        // The combined value is delivered on IgAndroidSchedulers.scheduler rather than on the
        // thread of whichever source emitted last.
        return Observables.combineLatest(
                modelValidation(),
                dealerStatus(),
                dealAvailabilityValidation(),
                networkConnectionStatus()) { modelStatus, dealerStatus, dealAvailable, networkStatus ->
                    modelStatus && dealerStatus && dealAvailable && networkStatus
                }
            .observeOn(IgAndroidSchedulers.scheduler)
    }

    private fun dealAvailabilityValidation(): Observable<Boolean> {
        // Whenever the checker emits a new flag, switchMap drops the previous mapping and
        // resubscribes to dealAvailabilityStream with a filter for that flag. This stream stays
        // silent until the checker has emitted.
        return dealTicketAvailabilityChecker.observeAvailability().switchMap { isDealAvailabilityAwareTicket ->
            dealAvailabilityStream
                .map(DealAvailabilityFilter(isDealAvailabilityAwareTicket))
        }
    }

    private fun dealerStatus(): Observable<Boolean> {
        // Only ValidationStatus.Ok counts as valid; every other status yields false.
        return statusStream.map(ValidationStatusOkFilter)
    }

    private fun modelValidation(): Observable<Boolean> {
        return modelValidationStatusStream.map(ModelValidationOkFilter)
    }

    private fun networkConnectionStatus(): Observable<Boolean> {
        return networkConnectionObserver.observeStatusChanges().map(ConnectionStatusFilter)
    }

    private object ConnectionStatusFilter : Function<ConnectionStatus, Boolean> {
        override fun apply(value: ConnectionStatus): Boolean {
            // Any status other than CONNECTED makes the whole deal invalid.
            return value == ConnectionStatus.CONNECTED
        }
    }

    private object ValidationStatusOkFilter : Function<ValidationStatus, Boolean> {
        override fun apply(value: ValidationStatus): Boolean {
            return value == ValidationStatus.Ok
        }
    }

    private object ModelValidationOkFilter : Function<ModelValidationStatus, Boolean> {
        override fun apply(value: ModelValidationStatus): Boolean {
            return value == ModelValidationStatus.Ok
        }
    }

    // A ticket that is aware of deal availability is invalid once its position or order is gone.
    private class DealAvailabilityFilter(private val isDealAvailabilityAwareTicket: Boolean) : Function<DealAvailabilityType, Boolean> {
        override fun apply(value: DealAvailabilityType): Boolean {
            return when (value) {
                // For example, ORDER_NO_LONGER_EXISTS yields false for an availability-aware
                // ticket and true for any other ticket. All remaining availability types yield
                // true.
                DealAvailabilityType.POSITION_NO_LONGER_EXISTS,
                DealAvailabilityType.ORDER_NO_LONGER_EXISTS -> !isDealAvailabilityAwareTicket
                else -> true
            }
        }
    }
}
