/*
 * The fixed set of stop/limit choices for an FX order, with Stop and Limit grouped as the
 * single-input cases.
 */
package com.ig.android.core.dealing.deal.fxticket.create

sealed class StopLimitType {
    object NoStopAndLimit : StopLimitType()
    object StopAndLimit : StopLimitType()

    sealed class StopOrLimit : StopLimitType() {
        object Limit : StopOrLimit()
        object Stop : StopOrLimit()
    }
}
