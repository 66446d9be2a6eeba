/*
 * Turns the raw signal response from SignalDetailsApi into the flat SignalDetails model shown by
 * the widget. loadSignalDetails maps each response and fills the fields through private helpers.
 * The level helpers read only the first level group, so levels must hold at least one group. The
 * current price is picked by deal direction from the default enriching entry.
 */
package com.ig.android.core.dealing.widget.signal.gateway

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealDirection.BUY
import com.ig.android.core.dealing.data.DealDirection.SELL
import com.ig.android.core.dealing.widget.signal.model.EnrichingInfo
import com.ig.android.core.dealing.widget.signal.model.LevelType
import com.ig.android.core.dealing.widget.signal.model.LevelType.ENTRY
import com.ig.android.core.dealing.widget.signal.model.LevelType.RESISTANCE
import com.ig.android.core.dealing.widget.signal.model.LevelType.STOP
import com.ig.android.core.dealing.widget.signal.model.LevelType.SUPPORT
import com.ig.android.core.dealing.widget.signal.model.LevelType.TARGET
import com.ig.android.core.dealing.widget.signal.model.SignalDetails
import com.ig.android.core.dealing.widget.signal.model.SignalInfoResponse
import com.ig.android.core.dealing.widget.signal.model.SignalResponse
import io.reactivex.Single
import javax.inject.Inject

class SignalDetailsRepository @Inject constructor(private val api: SignalDetailsApi) {

    /**
     * Takes the first enrichingInfo value whose isDefaultEpic is true, in the map's iteration
     * order. If there is none it returns null, so the price falls back to the dash placeholder.
     */
    private fun findDefaultEnrichingInfo(response: SignalResponse): EnrichingInfo? {
        return response.enrichingInfo.values.firstOrNull { it.isDefaultEpic }
    }

    /**
     * An update time equal to signalStart counts as no update. For example, start 1000 and latest
     * 1000 gives null, while latest 2000 gives 2000.
     */
    private fun resolveUpdatedTime(response: SignalInfoResponse): Long? {
        return if (response.signalStart != response.latestUpdateTime) {
            response.latestUpdateTime
        } else {
            null
        }
    }

    /**
     * The last matching level wins, and its description follows its value after a space. For
     * example, value 1.25 with description Strong gives "1.25 Strong", and with no description
     * gives "1.25". It returns null when no level matches.
     */
    private fun findLevelDescription(response: SignalInfoResponse, type: LevelType): String? {
        return response.levels[0].lastOrNull { it.levelType == type }?.let { level ->
            level.description?.let { "${level.value} $it" } ?: level.value
        }
    }

    /**
     * The first matching level wins. With no match it returns an empty string, not null.
     */
    private fun getLevelValue(response: SignalInfoResponse, type: LevelType): String {
        return response.levels[0].firstOrNull { it.levelType == type }?.value ?: ""
    }

    /**
     * BUY shows the offer price and SELL the bid price. A missing entry, a missing price or any
     * other direction shows the dash.
     */
    private fun pickPriceForDirection(direction: DealDirection,
                                      info: EnrichingInfo?): String =
            when (direction) {
                BUY -> info?.offerPrice ?: "\u2014"
                SELL -> info?.bidPrice ?: "\u2014"
                else -> "\u2014"
            }

    /**
     * API errors pass through the Single unchanged. The arguments are positional and must follow
     * the SignalDetails constructor order.
     */
    fun loadSignalDetails(signalId: String): Single<SignalDetails> {
        return api.getSignalDetails(signalId).map { fullSignal ->
            val response = fullSignal.signal
            SignalDetails(
                    response.direction,
                    getLevelValue(response, ENTRY),
                    pickPriceForDirection(response.direction,
                            findDefaultEnrichingInfo(fullSignal)),
                    getLevelValue(response, TARGET),
                    getLevelValue(response, STOP),
                    response.origin.name,
                    response.smallChartUrl,
                    findLevelDescription(response, RESISTANCE),
                    findLevelDescription(response, SUPPORT),
                    response.analysis,
                    response.signalStart,
                    response.duration,
                    resolveUpdatedTime(response),
                    response.confidence,
                    response.updates)
        }
    }
}
