/*
 * Returns the fixed MalformedAggregate quick-close error as a no-argument function, for APIs that
 * take status providers.
 */
package com.ig.android.core.dealing.trade.validation.positions

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

internal object MalformedAggregateProvider : () -> ModelValidationStatus.Error.QuickClosePosition.MalformedAggregate {
    override fun invoke() = ModelValidationStatus.Error.QuickClosePosition.MalformedAggregate
}
