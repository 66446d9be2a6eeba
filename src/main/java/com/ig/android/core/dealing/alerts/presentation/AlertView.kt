/*
 * The screen contract for AlertPresenter: the two Observable methods feed user input into it, and
 * the other calls let it show alert details, errors, progress and whether submit is enabled.
 */
package com.ig.android.core.dealing.alerts.presentation

import androidx.annotation.StringRes
import com.ig.android.core.dealing.alerts.model.AlertData
import com.ig.android.core.dealing.alerts.model.AlertLevelDirection
import com.ig.android.core.dealing.alerts.model.MarketPriceSide
import io.reactivex.Observable

interface AlertView {

    fun showError(@StringRes errorMessageRes: Int)

    fun showAlertDetails(direction: AlertLevelDirection, priceSide: MarketPriceSide, level: String, message: String)

    /**
     * Each emission is validated again, and the latest value is what gets submitted when the user
     * clicks.
     */
    fun alertDataChanges(): Observable<AlertData>

    fun setSubmitEnabled(enabled: Boolean)

    fun showProgressSpinner()

    fun hideProgressSpinner()

    fun setDecimalPlaces(decimalPlaces: Int)

    fun onRequestError()

    fun onRequestSuccess()

    fun showNoNetwork()

    fun showAlertsDisabled()

    fun hideErrors()

    fun submitClicks(): Observable<Unit>
}
