package com.zenmeria.android.payments.paymentmethods.mapper

import com.ig.android.core.payments.card.details.model.AvailableCurrency
import com.ig.android.core.payments.card.details.model.PaymentCardsConfiguration
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositLimits
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountDetails
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountPersonalDetails
import com.zenmeria.android.payments.cards.model.AvailableCurrencyModel
import com.zenmeria.android.payments.cards.model.CardsConfigurationModel
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import com.zenmeria.android.payments.usbank.addbank.model.PersonalDetails

/**
 * Provide extensions to map the given core configuration/models into the corresponding payments models
 */

fun PaymentCardsConfiguration.toCardsConfigurationModel(): CardsConfigurationModel =
        CardsConfigurationModel(
                availableCurrencies.toAvailableCurrencyModels(),
                maxCardsAllowed,
                allowedCardTypes
        )

/**
 * Keeps the order and size of the list; an empty list maps to an empty list.
 */
private fun List<AvailableCurrency>.toAvailableCurrencyModels() = map { availableCurrency ->
    AvailableCurrencyModel(
            availableCurrency.isoCode,
            availableCurrency.displaySymbol
    )
}

/**
 * Passes the numbers through unchanged; masking is left to the presentation formatter.
 */
fun UsBankAccountDetails.toBankDetails() =
        BankDetails(
                routingNumber = routingNumber,
                accountNumber = accountNumber
        )

/**
 * Limits are copied as is, without checking that min is below max.
 */
fun UsBankAccountDepositLimits.toDepositLimits() =
        DepositLimits(
                minAmount = minAmount,
                maxAmount = maxAmount
        )

/**
 * Carries the SSN through unmasked.
 */
fun UsBankAccountPersonalDetails.toPersonalDetails() =
        PersonalDetails(
                accountOwner = accountOwner,
                registeredAddress = registeredAddress,
                ssnNumber = ssnNumber
        )
