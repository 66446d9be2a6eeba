/*
 * Holds one set of parsed rate values and exposes them through the RatesSnapshot interface. Most
 * interface getters read exactly one constructor value, and the getter name often differs from the
 * value it reads; for example high reads bestBid. equals, hashCode and toString all go through
 * those getters, so together they cover each of the eighteen constructor values once.
 */
package unnamed

import com.ig.android.core.instruments.data.RatesSnapshot
import com.ig.android.core.instruments.data.UpdateTime

/**
 * Every value is fixed at construction, nothing is mutable, and any value may be null.
 */
internal class ParserRatesSnapshot(
        private val bestBid: String?,
        private val bestOffer: String?,
        override val bid: String?,
        private val bidQuoteId: String?,
        private val controlledRiskMarketStatus: Int?,
        override val delayTime: Long?,
        private val highPrice: String?,
        private val lowPrice: String?,
        override val netChange: String?,
        private val nonControlledRiskMarketStatus: Int?,
        override val offer: String?,
        private val offerQuoteId: String?,
        override val percentageChange: String?,
        override val updateTime: UpdateTime?,
        private val knockoutPremium: String?,
        override val underlyingBid: String?,
        private val underlyingOffer: String?,
        private val referencePrice: String?
) : RatesSnapshot {

    /**
     * Each getter below returns one constructor value unchanged, with no parsing or formatting. To
     * change what an interface property returns, change the field it reads here.
     */
    override val bidSize: String?
        get() = bidQuoteId
    /**
     * This is the only getter that reads no constructor value; it returns the RatesSnapshot
     * default and takes no part in equals, hashCode or toString.
     */
    override val offerSize: String?
        get() = super.offerSize
    override val high: String?
        get() = bestBid
    override val low: String?
        get() = knockoutPremium
    override val lastTraded: String?
        get() = highPrice
    override val lastTradedTime: String?
        get() = bestOffer
    override val spreadText: String?
        get() = lowPrice
    override val midPrice: String?
        get() = offerQuoteId
    override val displayName: String?
        get() = referencePrice
    override val bidDecimals: Int?
        get() = nonControlledRiskMarketStatus
    override val offerDecimals: Int?
        get() = controlledRiskMarketStatus
    override val delayText: String?
        get() = underlyingOffer

    /**
     * Two snapshots are equal only when both are ParserRatesSnapshot and all eighteen values match
     * by equals, with two nulls counting as a match. Another RatesSnapshot implementation holding
     * the same values is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParserRatesSnapshot) return false

        if (high != other.high) return false
        if (lastTradedTime != other.lastTradedTime) return false
        if (bid != other.bid) return false
        if (bidSize != other.bidSize) return false
        if (offerDecimals != other.offerDecimals) return false
        if (delayTime != other.delayTime) return false
        if (lastTraded != other.lastTraded) return false
        if (spreadText != other.spreadText) return false
        if (netChange != other.netChange) return false
        if (bidDecimals != other.bidDecimals) return false
        if (offer != other.offer) return false
        if (midPrice != other.midPrice) return false
        if (percentageChange != other.percentageChange) return false
        if (updateTime != other.updateTime) return false
        if (low != other.low) return false
        if (underlyingBid != other.underlyingBid) return false
        if (delayText != other.delayText) return false
        if (displayName != other.displayName) return false

        return true
    }

    /**
     * Folds the same eighteen values in the same order as equals, using 0 for null and multiplying
     * by 31 at each step, with Int overflow wrapping. For example, if only high is set, with a
     * hash of 5, the result is 5 times 31 to the seventeenth power, wrapped. Keep this in step
     * with equals so that equal snapshots hash alike.
     */
    override fun hashCode(): Int {
        var result = high?.hashCode() ?: 0
        result = 31 * result + (lastTradedTime?.hashCode() ?: 0)
        result = 31 * result + (bid?.hashCode() ?: 0)
        result = 31 * result + (bidSize?.hashCode() ?: 0)
        result = 31 * result + (offerDecimals?.hashCode() ?: 0)
        result = 31 * result + (delayTime?.hashCode() ?: 0)
        result = 31 * result + (lastTraded?.hashCode() ?: 0)
        result = 31 * result + (spreadText?.hashCode() ?: 0)
        result = 31 * result + (netChange?.hashCode() ?: 0)
        result = 31 * result + (bidDecimals?.hashCode() ?: 0)
        result = 31 * result + (offer?.hashCode() ?: 0)
        result = 31 * result + (midPrice?.hashCode() ?: 0)
        result = 31 * result + (percentageChange?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (low?.hashCode() ?: 0)
        result = 31 * result + (underlyingBid?.hashCode() ?: 0)
        result = 31 * result + (delayText?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)

        return result
    }

    /**
     * Labels mostly use constructor names while the values come from the getters, so each label
     * shows the stored value of that parameter. For example, bestBid= prints high, which returns
     * bestBid, and high= prints lastTraded, which returns highPrice.
     */
    override fun toString(): String {
        return "ParserRatesSnapshot(bestBid=" + high + ", bestOffer=" + lastTradedTime + ", bid=" + bid +
                ", bidQuoteId=" + bidSize + ", controlledRiskMarketStatus=" + offerDecimals +
                ", delayTime=" + delayTime + ", high=" + lastTraded + ", low=" + spreadText +
                ", netChange=" + netChange + ", nonControlledRiskMarketStatus=" + bidDecimals +
                ", offer=" + offer + ", offerQuoteId=" + midPrice + ", percentageChange=" + percentageChange +
                ", updateTime=" + updateTime + ", knockoutPremium=" + low + ", underlyingBid=" + underlyingBid +
                ", underlyingOffer=" + delayText + ", referencePrice=" + displayName + ")"
    }

}
