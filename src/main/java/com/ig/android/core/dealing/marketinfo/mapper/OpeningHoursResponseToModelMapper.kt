/*
 * Turns an opening-hours response into a titled section of label/value rows, one row per session,
 * with each row showing the session as "open - close". The only entry point is toMarketInfoModel.
 * It builds the rows in the order the response lists them and resolves every label through the
 * injected StringResolver.
 */
package com.ig.android.core.dealing.marketinfo.mapper

import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.marketinfo.model.InfoModel
import com.ig.android.core.dealing.marketinfo.model.MarketInfoModel
import com.ig.android.core.dealing.marketinfo.network.data.MarketTime
import com.ig.android.core.dealing.marketinfo.network.data.OpeningHours
import com.ig.core.android.commons.resources.StringResolver
import javax.inject.Inject

class OpeningHoursResponseToModelMapper @Inject constructor(
    private val stringResolver: StringResolver
) {

    /**
     * Returns null when openingHours is null or its marketTimes is null or empty.
     */
    fun toMarketInfoModel(openingHours: OpeningHours?): MarketInfoModel? {
        return openingHours?.let { item ->
            val marketInfo = mutableListOf<InfoModel>()
            val timezone = item.timezoneDescription
            item.marketTimes?.takeIf { it.isNotEmpty() }?.let { times ->
                val size = times.size
                // With two or more sessions, the first row is labelled as market hours, the second
                // as the next session, and every later row gets an empty key. For example, three
                // sessions give the keys hours title, next session and "" in that order.
                if (size > 1) {
                    marketInfo.add(
                        InfoModel(
                            stringResolver.getString(R.string.market_info_market_hours_title),
                            formatTime(times.first())
                        )
                    )

                    marketInfo.add(
                        InfoModel(
                            stringResolver.getString(R.string.market_info_next_session),
                            formatTime(times[1])
                        )
                    )

                    // The loop starts at index 2 because indices 0 and 1 were already added with
                    // their own labels. With exactly two sessions the loop does not run.
                    for (i in 2 until size) {
                        marketInfo.add(InfoModel("", formatTime(times[i])))
                    }
                } else {
                    // With exactly one entry the timezone description is the key.
                    marketInfo.add(
                        InfoModel(timezone.toString(),
                            formatTime(
                                times.last()
                            )
                        ))
                }
                // This value is the result of the let block, so a section is built only for a
                // non-empty marketTimes. Otherwise the null passes straight through.
                MarketInfoModel(stringResolver.getString(R.string.market_info_hours), marketInfo)
            }
        }
    }

    /**
     * The times are inserted exactly as received. For example, openTime 08:00 and closeTime 16:30
     * give "08:00 - 16:30".
     */
    private fun formatTime(item : MarketTime) = "${item.openTime} - ${item.closeTime}"
}
