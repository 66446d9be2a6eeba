/*
 * Declares dealing on a market as reactive calls. Each one-shot request returns a Single with one
 * result, while rates, market data and validation status arrive as Flowables. The methods ending
 * in Streams take a Flowable of request models and return a Flowable of replies.
 */
package com.ig.mobile.services

import com.ig.mobile.Empty
import com.ig.mobile.ProtoCreateOrderModel
import com.ig.mobile.ProtoCreateOrderStreams
import com.ig.mobile.ProtoCreatePositionModel
import com.ig.mobile.ProtoCreatePositionStreams
import com.ig.mobile.ProtoDealConfirmationResult
import com.ig.mobile.ProtoKnockoutCreatePositionStreams
import com.ig.mobile.ProtoMarketData
import com.ig.mobile.ProtoRates
import com.ig.mobile.ProtoValidationStatus

import io.reactivex.Flowable
import io.reactivex.Single

interface MarketDealerService {
    fun refresh(): Single<Empty>
    fun requestLivePrices(): Single<Empty>
    fun createOrder(request: ProtoCreateOrderModel): Single<ProtoDealConfirmationResult>
    fun createPosition(request: ProtoCreatePositionModel): Single<ProtoDealConfirmationResult>
    fun knockoutCreatePosition(request: ProtoCreatePositionModel): Single<ProtoDealConfirmationResult>
    fun streamRates(): Flowable<ProtoRates>
    fun streamMarketData(): Flowable<ProtoMarketData.Detail>
    fun streamValidationStatus(): Flowable<ProtoValidationStatus>
    /**
     * Unlike knockoutCreatePosition, createOrder and createPosition, these take a Flowable of
     * requests rather than a single model.
     */
    fun knockoutCreatePositionStream(request: Flowable<ProtoCreatePositionModel>): Flowable<ProtoKnockoutCreatePositionStreams>
    fun createOrderStreams(request: Flowable<ProtoCreateOrderModel>): Flowable<ProtoCreateOrderStreams>
    fun createPositionStreams(request: Flowable<ProtoCreatePositionModel>): Flowable<ProtoCreatePositionStreams>
}
