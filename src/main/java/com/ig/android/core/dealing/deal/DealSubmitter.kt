/*
 * Turns view data into a deal and submits it, handing the outcome to the dealing processor as a
 * DealingEvent. The data is parsed into a model and the first model is taken. The network is
 * checked before the deal ticket runs, and the ticket's result is mapped to an event. A
 * confirmation triggers saving the order preference and tracking. Any error in the chain becomes a
 * validation-failure or generic error event instead of failing the Single. submitWithProgress also
 * drives the shared in-progress flag.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.deal.advanced.AdvancedDataAware
import com.ig.android.core.dealing.deal.advanced.OrderType
import com.ig.android.core.dealing.deal.errors.ValidationErrorToMessageParser
import com.ig.android.core.dealing.deal.tracking.AppDealingTracker
import com.ig.android.core.dealing.di.Epic
import com.ig.android.core.dealing.settings.DealPreferencesStorage
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.validation.ModelValidationError
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * Submits data using [DealTicket].
 */
@JvmSuppressWildcards
class DealSubmitter<Model : Any, TicketStreamsT : TicketStreams, Data : Any> @Inject constructor(
  private val dealTicket: DealTicket<Model, TicketStreamsT>,
  private val parser: ViewDataParser<Model, Data>,
  private val confirmationEventProvider: ConfirmationEventProvider,
  private val dealingProcessor: DealingProcessor,
  private val stringResolver: StringResolver,
  private val networkConnectionObserver: NetworkConnectionObserver,
  private val validationErrorToMessageParser: ValidationErrorToMessageParser,
  private val dealInProgressSubject: DealInProgressSubject,
  private val dealPreferencesStorage: DealPreferencesStorage,
  private val appDealingTracker: AppDealingTracker<Model>,
  @Epic private val epic: String,
) {

  private fun networkErrorEvent(): DealingEvent.Error {
    return DealingEvent.Error(
      stringResolver.getString(com.ig.android.core.dealing.R.string.error_no_internet_connection_title),
      stringResolver.getString(com.ig.android.core.dealing.R.string.error_no_internet_connection_message)
    )
  }

  /**
   * Validation errors carry a status that becomes a user message. Anything else, including the
   * error firstOrError raises on an empty parse, gets the provider's generic error title and
   * message.
   */
  private fun toDealingEvent(e: Throwable) = when (e) {
    is ModelValidationError ->
      DealingEvent.ValidationFailure(
        validationErrorToMessageParser.toMessage(e.status)
      )
    else ->
      confirmationEventProvider.buildErrorResult().let {
        DealingEvent.Error(it.title, it.message)
      }
  }

  private fun saveAdvancedOrderData(data: Data) {
    // Data that isn't AdvancedDataAware, or has no advanced data, is skipped.
    val advancedData = (data as? AdvancedDataAware)?.advancedData ?: return
    // Points away are stored per epic only for limit orders placed points through the current
    // price.
    if (advancedData.orderType == OrderType.LIMIT_POINTS_THROUGH_CURRENT_PRICE) {
      dealPreferencesStorage.setPointsAway(epic, advancedData.pointsAway)
    }
  }

  private inner class SubmitOperation(private val data: Data) : Function<Model, SingleSource<out DealingEvent>> {
    override fun apply(model: Model) = when {
      // With no connection the ticket is never executed. The no-internet event is emitted as a
      // success, so onErrorReturn does not replace it.
      !networkConnectionObserver.isConnected() ->
        Single.just(networkErrorEvent())
      else ->
        dealTicket.execute(model)
          .doOnSubscribe {
            // Tracked when the execution is subscribed, before any result arrives.
            appDealingTracker.trackSubmitted(model)
          }
          .map { confirmationEventProvider.toDealingEvent(it) }
          .doOnSuccess { event ->
            if (event is DealingEvent.Confirmation) {
              saveAdvancedOrderData(data)
              appDealingTracker.trackConfirmed(model)
            }
          }
    }
  }

  private fun submitModel(data: Data): Single<DealingEvent> {
    return parser.parse(Observable.just(data))
      .firstOrError()
      .flatMap(SubmitOperation(data))
      .onErrorReturn(::toDealingEvent)
  }

  fun submit(data: Data) {
    dealingProcessor.submitRequest(submitModel(data))
  }

  fun submitWithProgress(data: Data) {
    dealingProcessor.submitRequest(submitModel(data)
      .doOnSubscribe {
        dealInProgressSubject.markStarted()
      }
      .doOnSuccess { event ->
        if (event !is DealingEvent.Confirmation) {
          dealInProgressSubject.markFinished()
        }
      }
    )
  }
}
