/*
 * Extracts the payment cards configuration from a card details result, wrapped in an Optional. The
 * Optional is Empty when the configuration lists no available currencies.
 */
package com.zenmeria.android.payments.paymentmethods.interactor

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.payments.card.details.model.PaymentCardsConfiguration
import com.ig.android.core.payments.card.details.model.PaymentCardsDetailsResult
import io.reactivex.functions.Function

internal object PaymentCardsConfigurationMapper :
        Function<PaymentCardsDetailsResult, Optional<PaymentCardsConfiguration>> {

    // A configuration without any available currency counts as no configuration
    override fun apply(result: PaymentCardsDetailsResult): Optional<PaymentCardsConfiguration> {
        // For example, a configuration whose availableCurrencies is empty gives Empty. One that
        // lists any currency gives optionalOf of that same configuration object, unchanged.
        return if (result.paymentCardsConfiguration.availableCurrencies.isNotEmpty()) {
            optionalOf(result.paymentCardsConfiguration)
        } else {
            Empty
        }
    }
}
