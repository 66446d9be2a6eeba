/*
 * The form the presenter drives: it reports user input through inputChanges, receives order types,
 * fill option, points away and decimal factor, and shows or hides its panel.
 */
package com.ig.android.core.dealing.deal.advanced

import io.reactivex.Observable

interface AdvancedOptionsView {

    fun inputChanges(): Observable<AdvancedData>

    fun setPointsAwayFieldVisibility(visible: Boolean)

    fun setFillOption(fillOption: FillOption)

    fun setPointsAway(pointsAway: String)

    fun setPointsThroughCurrentDecimalFactor(decimalPlacesFactor: Int)

    fun setOrderType(orderType: OrderType)

    fun setOrderTypes(orderTypes: List<OrderType>)

    fun showPanel()

    fun hidePanel()

    fun showMarketOrderInfo()
}
