/*
 * Streams deal confirmations for one account from the streamer client, exposed as a function from
 * account id to a Flowable. Each invocation subscribes in distinct mode to a single
 * account-specific item with only the UPDATE field. Each update is parsed by the field parser and
 * mapped through DealConfirmationMapper, with the empty confirmation passed as the default result.
 * Any tick equal to that empty value is filtered out before it reaches subscribers.
 */
package com.ig.android.core.dealing.trade.confirmation

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.dealing.streaming.SingleFieldParser
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.android.core.dealing.trade.confirmation.data.api.ApiDealConfirmation
import com.ig.android.core.dealing.utils.LoggerHolder
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

class V2ConfirmationSubscription(
        private val rxStreamerClient: RxStreamerClient,
        objectMapper: ObjectMapper
) : (String) -> Flowable<DealConfirmation> {
    /**
     * The validator rejects empty ticks and the literal "INV"; the content mapper passes the raw
     * string through unchanged.
     */
    private val fieldParser =
            SingleFieldParser(
                    validator = { tick: String -> tick.isNotEmpty() && tick != "INV" },
                    contentMapper = { tick: String -> tick },
                    objectMapper = objectMapper,
                    field = UPDATE_FIELD)

    /**
     * BUFFER keeps every tick when downstream is slow; errors are logged and still propagate to
     * subscribers.
     */
    override fun invoke(accountId: String)
        : Flowable<DealConfirmation> = rxStreamerClient
            .create(
                    RxStreamerSubscription(
                            streamerSubscription = StreamerSubscription.builder()
                                    .distinctMode()
                                    .withItem(buildItem(accountId))
                                    .withFields(UPDATE_FIELD)
                                    .build(),
                            itemFactory = ::parseTick,
                            backpressureStrategy = BackpressureStrategy.BUFFER))
            // Drop ticks that fell back to the empty confirmation
            .filter { it != DealConfirmation.empty }
            .doOnError { strategyError ->
                LoggerHolder.logError("LS confirmation failed", strategyError)
            }

    /**
     * The status is read on every tick, so each confirmation records the streamer status current
     * at that moment.
     */
    private fun parseTick(update: StreamerItemUpdate): DealConfirmation {
        val streamerStatus = fetchRawStatus()
        return fieldParser.parseField(
                update = update,
                default = DealConfirmation.empty,
                mapKeepRaw = { apiDealConfirmation: ApiDealConfirmation -> DealConfirmationMapper.mapLightstreamerConfirmation(
                        apiDealConfirmation = apiDealConfirmation,
                        lightstreamerStatus = streamerStatus) })
    }

    /**
     * Blocks the calling thread until the status stream emits. An empty stream or any error yields
     * "notAvailable" instead.
     */
    private fun fetchRawStatus(): String
        = rxStreamerClient.statusMessage()
            .first(NOT_AVAILABLE)
            .onErrorResumeNext(Single.just(NOT_AVAILABLE))
            .onErrorReturnItem(NOT_AVAILABLE)
            .blockingGet()

    /**
     * For account "ABC" this builds "V2-M-MESSAGE_EVENT_HANDLER|ABC-ERS".
     */
    private fun buildItem(accountId: String): Item =
            Item("V2-$ITEM_TYPE$accountId$ITEM_SUFFIX")

    companion object {
        private const val ITEM_TYPE = "M-MESSAGE_EVENT_HANDLER|"
        private const val ITEM_SUFFIX = "-ERS"
        private const val NOT_AVAILABLE = "notAvailable"

        private val UPDATE_FIELD = Field("UPDATE")
    }
}
