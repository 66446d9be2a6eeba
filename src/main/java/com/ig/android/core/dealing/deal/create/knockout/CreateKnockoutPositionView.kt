/*
 * Describes the knockout ticket screen as the presenter uses it: typed input, clicks and
 * level-refresh requests come out as Observable streams, and setter and show methods set the
 * layout, texts and level values.
 */
package com.ig.android.core.dealing.deal.create.knockout

import androidx.annotation.StringRes
import com.ig.android.core.dealing.deal.advanced.AdvancedData
import com.ig.android.core.dealing.deal.create.ResultingPositionView
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitData
import io.reactivex.Observable

interface CreateKnockoutPositionView: ResultingPositionView {
    fun hideKeyboard()
    fun inputChanges(): Observable<ViewData>
    fun stopLimitInputChanges(): Observable<StopLimitData>
    fun advancedInputChanges(): Observable<AdvancedData>
    fun submitClicks(): Observable<Unit>
    fun levelRefreshes(): Observable<Unit>
    /**
     * selectedLevel is the level currently entered, passed together with the market's formatted
     * levels.
     */
    fun setLevels(levels: List<String>, selectedLevel: String)
    fun setLevelFieldEnabled(enabled: Boolean)

    fun setSubmitText(@StringRes textRes: Int)
    fun showMargin()
    fun showMaximumRisk()
    fun setLevelText(selectedLevel: String)
    fun showAdditionalFields()
    fun showDetailedOptionPriceInformation()
    fun showUnderlyingPrices()
    fun showNewKnockoutLayout()
    fun showEmphasisedUnderlyingPrices()
}
