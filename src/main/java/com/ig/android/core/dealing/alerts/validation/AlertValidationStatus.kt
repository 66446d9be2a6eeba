/*
 * Alert validation results form a closed hierarchy. Ok and AlertsDisabled carry no message, while
 * each AlertValidationError subtype fixes the string resource shown to the user. Every status is a
 * singleton object, so callers can compare statuses by identity and match them exhaustively in
 * when expressions.
 */
package com.ig.android.core.dealing.alerts.validation

import com.ig.android.core.dealing.R

sealed class AlertValidationStatus {

    object Ok : AlertValidationStatus()

    object AlertsDisabled : AlertValidationStatus()

    sealed class AlertValidationError(val messageResId: Int) : AlertValidationStatus() {
        object DirectionNotSelected :
                AlertValidationError(R.string.createposition_must_select_buyorsell)

        object AlertLevelDirectionNotSelected : AlertValidationError(R.string.alert_error_no_direction)
        object NoAlertLevel : AlertValidationError(R.string.alert_error_no_level)
        object AlertWillTriggerImmediately : AlertValidationError(R.string.alert_error_will_trigger_immediately)
        object AlertLevelIsZero : AlertValidationError(R.string.alert_error_level_is_zero)
        object InvalidMarketStatus : AlertValidationError(R.string.deal_market_not_open)
    }
}
