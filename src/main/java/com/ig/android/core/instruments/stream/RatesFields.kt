/*
 * Holds the Lightstreamer field names used by rate subscriptions, grouped by protocol version,
 * plus arrays that callers pass as a subscription's field list. Each name becomes a Field through
 * the String.field extension. The V4 variants build their lists by adding extra fields in front of
 * the base V4 list.
 */
package com.ig.android.core.instruments.stream

import com.ig.lightstreamer.subscription.Field

object RatesFields {

    /**
     * V2 uses shorter names than V4 for the same quote, e.g. OFR here against OFFER in V4.
     */
    object V2 {
        val bid = "BID".field()
        val offer = "OFR".field()
        val cpt = "CPT".field()
        val utm = "UTM".field()
        val low = "LOW".field()
        val high = "HIG".field()
        val cpc = "CPC".field()

        /**
         * allFields holds all seven V2 fields, and bidOffer is the two-field subset for bid and
         * offer alone.
         */
        val allFields = arrayOf(bid, offer, cpt, utm, low, high, cpc)
        val bidOffer = arrayOf(bid, offer)
    }

    object V4 {
        val bid = "BID".field()
        val offer = "OFFER".field()
        val bidQuote = "BID_QUOTE".field()
        val offerQuote = "OFFER_QUOTE".field()
        val high = "HIGH".field()
        val low = "LOW".field()
        val change = "CHANGE".field()
        val changePct = "CHANGE_PCT".field()
        val updateTime = "UPDATE_TIME".field()
        val marketState = "MARKET_STATE".field()

        /**
         * The ten fields are ordered differently from the declarations above: each side's price is
         * followed by its quote field, and CHANGE_PCT comes before CHANGE.
         */
        val fields = arrayOf(bid, bidQuote, offer, offerQuote, changePct, change, high, low, updateTime, marketState)

        object Knockouts {
            val koUndBid = "KO_UND_BID".field()
            val koUndAsk = "KO_UND_ASK".field()
            val koPremium = "KO_PREMIUM".field()

            // The three knockout fields come first, then the ten base V4 fields, giving thirteen.
            // Reading V4.fields here initialises V4 first if it is not yet loaded.
            val fields = arrayOf(koPremium, koUndBid, koUndAsk) + RatesFields.V4.fields
        }

        object MarketDepth {
            val bidSize1 = "BID_SIZE1".field()
            val bidSize2 = "BID_SIZE2".field()
            val bidSize3 = "BID_SIZE3".field()
            val bidSize4 = "BID_SIZE4".field()
            val bidSize5 = "BID_SIZE5".field()
            val askSize1 = "ASK_SIZE1".field()
            val askSize2 = "ASK_SIZE2".field()
            val askSize3 = "ASK_SIZE3".field()
            val askSize4 = "ASK_SIZE4".field()
            val askSize5 = "ASK_SIZE5".field()
            val bid1 = "BID1".field()
            val bid2 = "BID2".field()
            val bid3 = "BID3".field()
            val bid4 = "BID4".field()
            val bid5 = "BID5".field()
            val ask1 = "ASK1".field()
            val ask2 = "ASK2".field()
            val ask3 = "ASK3".field()
            val ask4 = "ASK4".field()
            val ask5 = "ASK5".field()

            /**
             * The twenty fields run bid side then ask side, with the five sizes before the five
             * prices on each side.
             */
            val fields: Array<Field> = arrayOf(
                    bidSize1,
                    bidSize2,
                    bidSize3,
                    bidSize4,
                    bidSize5,
                    bid1,
                    bid2,
                    bid3,
                    bid4,
                    bid5,
                    askSize1,
                    askSize2,
                    askSize3,
                    askSize4,
                    askSize5,
                    ask1,
                    ask2,
                    ask3,
                    ask4,
                    ask5
            )
        }

        object Mtf {
            val mid = "MID".field()
            val leverage = "LEVERAGE".field()

            /**
             * MID and LEVERAGE come before the ten base V4 fields, giving twelve.
             */
            val fields = arrayOf(mid, leverage) + RatesFields.V4.fields
        }
    }
}
