/*
 * Builds stream bundles for each ticket type when a model validation error is already known. Every
 * method wraps the given error in Observable.just, so a subscriber gets it at once and then
 * completion. Every other stream is Observable.never or Flowable.never, which never emit, complete
 * or error. The methods share no state and need no call order.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Factory class to create a TicketStreams in the case of a single error. We use a combination of
 * never that does not return anything and a just which returns a specific value, so the error is
 * received immediately.
 */
object TicketStreamsErrorFactory {

  /**
   * A combineLatest over these streams would never emit, because only the validation stream ever
   * produces an item.
   */
  fun closePositionStreams(error: ModelValidationStatus.Error): ClosePositionStreams =
    ClosePositionStreams(
      margin = Observable.never(),
      validation = Observable.just(error),
      bidOfferLimit = Flowable.never(),
      closingPositionValue = Flowable.never(),
      commission = Flowable.never(),
      closingProfitLoss = Flowable.never()
    )

  fun createOrderStreams(error: ModelValidationStatus.Error): CreateOrderStreams =
    CreateOrderStreams(
      margin = Observable.never(),
      validation = Observable.just(error),
      limitEstimateCost = Flowable.never(),
      stopEstimateCost = Flowable.never(),
      orderType = Flowable.never(),
      sizeBoundary = Observable.never(),
      notionalValue = Flowable.never(),
      valuePerPip = Flowable.never()
    )

  /**
   * All thirteen streams except validation stay silent, including the stop, limit and swap
   * estimates.
   */
  fun createPositionStreams(error: ModelValidationStatus.Error): CreatePositionStreams =
    CreatePositionStreams(
      margin = Observable.never(),
      validation = Observable.just(error),
      bidOfferLimit = Flowable.never(),
      limitEstimateCost = Flowable.never(),
      sizeBoundary = Observable.never(),
      valuePerPip = Flowable.never(),
      stopEstimateCost = Flowable.never(),
      notionalValue = Flowable.never(),
      potentialPositionValue = Flowable.never(),
      commission = Flowable.never(),
      stopHint = Flowable.never(),
      limitHint = Flowable.never(),
      swapCost = Flowable.never()
    )

  /**
   * This is internal and has only two streams, so a deleted order exposes nothing beyond margin
   * and the error.
   */
  internal fun deleteOrderStreams(error: ModelValidationStatus.Error): DeleteOrderStreams =
    DeleteOrderStreams(
      margin = Observable.never(),
      validation = Observable.just(error)
    )

  fun editOrderStreams(error: ModelValidationStatus.Error): EditOrderStreams =
    EditOrderStreams(
      margin = Observable.never(),
      validation = Observable.just(error),
      limitEstimateCost = Flowable.never(),
      stopEstimateCost = Flowable.never(),
      orderType = Flowable.never()
    )

  fun editPositionStreams(error: ModelValidationStatus.Error): EditPositionStreams =
    EditPositionStreams(
      margin = Observable.never(),
      validation = Observable.just(error),
      limitEstimateCost = Flowable.never(),
      limitHint = Flowable.never(),
      stopEstimateCost = Flowable.never(),
      stopHint = Flowable.never()
    )

  /**
   * The arguments are positional, and only the first gets the error. There are eleven in all, with
   * Observable at positions 1, 2 and 6 and Flowable elsewhere. Swapping two of the same type would
   * still compile but would route the error into the wrong stream.
   */
  @Suppress("LongMethod")
  internal fun knockoutCreatePositionStreams(error: ModelValidationStatus.Error): KnockoutCreatePositionStreams =
    // Unlike the other streams, the validation stream comes before the margin here.
    KnockoutCreatePositionStreams(
      Observable.just(error),
      Observable.never(),
      Flowable.never(),
      Flowable.never(),
      Flowable.never(),
      Observable.never(),
      Flowable.never(),
      Flowable.never(),
      Flowable.never(),
      Flowable.never(),
      Flowable.never()
    )
}
