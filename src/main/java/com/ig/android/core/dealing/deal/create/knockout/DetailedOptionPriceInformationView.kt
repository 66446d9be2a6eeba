/*
 * Display callbacks through which the presenter pushes premium text, distance text and the deal
 * direction.
 */
package com.ig.android.core.dealing.deal.create.knockout

import com.ig.android.core.dealing.data.DealDirection

interface DetailedOptionPriceInformationView {
    fun setKnockoutPremium(text: String)
    fun setDistanceAway(text: String)
    fun setButtonsDirectionAndDisableOpposite(direction: DealDirection)
}
