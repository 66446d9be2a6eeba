/*
 * Turns the interactor's payment method types and metadata into the flat list of rows shown for
 * deposit or withdrawal. mapPaymentMethods first loads the stored default method for that
 * direction into a field. It then joins sections in a fixed order: cards, PayPal, ACH and bank
 * transfer, wire, the Japanese options and BPay. Each builder filters the types by subtype and
 * returns either an empty list or a Header followed by its rows. Rows are flagged as default by
 * comparing against that field, so the builders rely on it being set first.
 */
package com.zenmeria.android.payments.paymentmethods.mapper

import androidx.annotation.StringRes
import com.ig.android.core.payments.card.details.model.AvailableCurrency
import com.ig.android.core.payments.card.details.model.PaymentCardsConfiguration
import com.ig.android.core.payments.usbankaccount.deposit.model.UsBankAccountDepositLimits
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountDetails
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountPersonalDetails
import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus
import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalType
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.bank.add.model.toConfigurationsModel
import com.zenmeria.android.payments.cards.addcard.presentation.asDrawableRes
import com.zenmeria.android.payments.cards.addcard.presentation.toName
import com.zenmeria.android.payments.cards.common.validation.CardExpiryDateValidator
import com.zenmeria.android.payments.cards.model.AvailableCurrencyModel
import com.zenmeria.android.payments.cards.model.CardsConfigurationModel
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.DepositBank
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.DepositBank.Manual
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.DepositBank.SingaporeManual
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.UsBank
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.UsBank.DepositUsBank
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.UsBank.WithdrawalUsBank
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.BankMethod.WithdrawalBankMethod
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.CardMethod.Card
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.CardMethod.Card.DepositCard
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.CardMethod.Card.WithdrawalCard
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.PayPal
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.PayPal.PayPalDeposit
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.PayPal.PayPalWithdrawalDisabled
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.PayPal.PayPalWithdrawalEnabled
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodType.WireTransfer
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodTypes
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodsMetadata
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType.DefaultAch
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType.DefaultBank
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType.DefaultCard
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType.DefaultPayPal
import com.zenmeria.android.payments.paymentmethods.model.DefaultMethodType.DefaultWire
import com.zenmeria.android.payments.paymentmethods.model.DefaultPaymentMethodStorage
import com.zenmeria.android.payments.paymentmethods.model.PaymentsPresentationNumberFormatter
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentAction
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethod
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem.AdditionalPaymentItem
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem.Header
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem.PaymentItem
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodListItem.RestrictedWithdrawalItem
import com.zenmeria.android.payments.usbank.addbank.model.BankDetails
import com.zenmeria.android.payments.usbank.addbank.model.DepositLimits
import com.zenmeria.android.payments.usbank.addbank.model.PersonalDetails
import com.zenmeria.android.payments.usbank.withdrawal.model.WithdrawalDetails
import javax.inject.Inject


/**
 * Provide extensions to map the given core configuration/models into the corresponding payments models
 */

fun PaymentCardsConfiguration.toCardsConfigurationModel(): CardsConfigurationModel =
        CardsConfigurationModel(
                availableCurrencies.toAvailableCurrencyModels(),
                allowedCardTypes,
                maxNumberOfCards
        )

/**
 * Keeps the order of the source list, so currencies appear in the order the core configuration
 * gives them.
 */
private fun List<AvailableCurrency>.toAvailableCurrencyModels() = map { availableCurrency ->
    AvailableCurrencyModel(
            availableCurrency.isoCode,
            availableCurrency.displaySymbol
    )
}

/**
 * Only the routing and account numbers are copied; used both to build VerifyBank actions and for
 * verified ACH deposits.
 */
fun UsBankAccountDetails.toBankDetails() =
        BankDetails(
                routingNumber = routingNumber,
                accountNumber = accountNumber
        )

fun UsBankAccountDepositLimits.toDepositLimits() =
        DepositLimits(
                minAmount = minAmount,
                maxAmount = maxAmount
        )

/**
 * Carries the owner details into AddAchBankAccount actions when no US bank account exists yet.
 */
fun UsBankAccountPersonalDetails.toPersonalDetails() =
        PersonalDetails(
                accountOwner = accountOwner,
                registeredAddress = registeredAddress,
                ssnNumber = ssnNumber
        )
/**
 * Holds the default method of the last mapPaymentMethods call between calls, so one instance maps
 * one list at a time.
 */
class PaymentMethodsMapper @Inject constructor(
    private val cardExpiryDateValidator: CardExpiryDateValidator,
    private val defaultPaymentMethodStorage: DefaultPaymentMethodStorage,
    private val stringResolver: StringResolver
) {
    // Null when nothing is stored for the direction, in which case isDefaultMethod is false for
    // every row.
    private var defaultMethodType: DefaultMethodType? = null

    fun mapPaymentMethods(
        paymentMethodTypes: PaymentMethodTypes,
        paymentMethod: PaymentMethod
    ): List<PaymentMethodListItem> {
        // Must come before the builders below, since every isDefaultMethod call inside them reads
        // this field.
        defaultMethodType = defaultPaymentMethodStorage.getDefaultMethod(paymentMethod)
        val paymentMethods = paymentMethodTypes.types
        val metadata = paymentMethodTypes.metadata

        // The order of these sections is the order shown on screen; a builder with nothing to show
        // adds no rows, header included.
        return buildCardItems(paymentMethods, paymentMethod, metadata) +
            buildPayPalItems(paymentMethods, paymentMethod) +
            buildItemsForMethod(paymentMethods, paymentMethod, metadata) +
            buildWireTransferItems(paymentMethods, paymentMethod) +
            buildJapaneseItems(paymentMethods) +
            buildBPayItems(paymentMethods)
    }

    private fun buildBPayItems(paymentMethods: List<PaymentMethodType>): List<PaymentMethodListItem> {
        // Only the first BPayDeposit is used, so duplicates never give a second section.
        val bPay = paymentMethods.filterIsInstance<PaymentMethodType.BPayDeposit>().firstOrNull()
        return bPay?.let {
            listOf(
                Header(
                    com.zenmeria.android.payments.R.string.bpay,
                    com.zenmeria.android.payments.R.string.bpay_transfer_description
                ),
                AdditionalPaymentItem(
                    PaymentAction.BPayTransfer(it.bPayDetails),
                    com.zenmeria.android.payments.R.string.bpay_transfer_action
                )
            )
        } ?: emptyList()
    }

    // ACH rows always come before the direction-specific bank rows, for both deposit and
    // withdrawal.
    private fun buildItemsForMethod(
        paymentMethods: List<PaymentMethodType>,
        paymentMethod: PaymentMethod,
        metadata: PaymentMethodsMetadata
    ) = buildUsBankItems(paymentMethods) +
        when (paymentMethod) {
            PaymentMethod.DEPOSIT -> buildDepositBankItems(paymentMethods)
            PaymentMethod.WITHDRAWAL -> buildWithdrawalBankItems(paymentMethods, metadata)
        }

    private fun buildWithdrawalBankItems(
        paymentMethods: List<PaymentMethodType>,
        metadata: PaymentMethodsMetadata
    ): List<PaymentMethodListItem> {
        val items = mutableListOf<PaymentMethodListItem>()
        val bankMethods = paymentMethods.filterIsInstance<WithdrawalBankMethod>()
        val bankPaymentItems = bankMethods.map { buildWithdrawalBankItem(it, metadata.bankMaintenanceAvailable) }
        val configurations = metadata.bankAccountConfigurations
        // The header appears if there is at least one bank or a configuration to add one. For
        // example, no saved banks but a configuration gives a header plus only the add-bank row.
        if (bankPaymentItems.isNotEmpty() || configurations != null) {
            items.add(
                Header(
                    com.zenmeria.android.payments.R.string.payments_bank_transfer_title,
                    com.zenmeria.android.payments.R.string.payments_bank_transfer_description
                )
            )
            items.addAll(bankPaymentItems)
            // The add-bank row is offered only when a bank account configuration came with the
            // metadata.
            if (configurations != null) {
                items.add(
                    AdditionalPaymentItem(
                        PaymentAction.AddBankAccount(configurations.toConfigurationsModel()),
                        com.zenmeria.android.payments.R.string.payments_add_bank_details_add_bank_details
                    )
                )
            }
        }
        return items
    }

    private fun buildJapaneseItems(paymentMethods: List<PaymentMethodType>): List<PaymentMethodListItem> {
        // Deposit is checked first, so if both Japanese types are present only the deposit section
        // is built.
        return when {
            paymentMethods.contains(PaymentMethodType.JapaneseDeposit) -> {
                listOf(
                    Header(
                        com.zenmeria.android.payments.R.string.twenty_four_h_connect,
                        com.zenmeria.android.payments.R.string.payments_method_processed_immediately
                    ),
                    AdditionalPaymentItem(
                        PaymentAction.JapaneseDeposit,
                        com.zenmeria.android.payments.R.string.twenty_four_h_connect
                    )
                )
            }
            paymentMethods.contains(PaymentMethodType.JapaneseWithdrawal) -> {
                listOf(
                    Header(
                        com.zenmeria.android.payments.R.string.payments_bank_transfer_title,
                        com.zenmeria.android.payments.R.string.japanese_payments_withdrawal_description
                    ),
                    AdditionalPaymentItem(
                        PaymentAction.JapaneseWithdrawalPayments,
                        com.zenmeria.android.payments.R.string.japanese_payments_withdrawal_title
                    )
                )
            }
            else -> emptyList()
        }
    }

    private fun buildDepositBankItems(paymentMethods: List<PaymentMethodType>): MutableList<PaymentMethodListItem> {
        val items = mutableListOf<PaymentMethodListItem>()
        val bankMethods = paymentMethods.filterIsInstance<DepositBank>()
        val bankPaymentItems = bankMethods.map {
            // Every deposit bank type gets the same action label; only the action differs. Manual
            // and SingaporeManual have their own transfers, and any other DepositBank falls back
            // to HowToPayUs.
            val paymentAction = when (it) {
                Manual -> PaymentAction.ManualBankTransfer
                SingaporeManual -> PaymentAction.SingaporeManualBankTransfer
                else -> PaymentAction.HowToPayUs
            }
            AdditionalPaymentItem(
                paymentAction,
                com.zenmeria.android.payments.R.string.wire_transfer_deposit_action
            )
        }
        // No header when there are no deposit bank types, so the section then contributes nothing.
        if (bankPaymentItems.isNotEmpty()) {
            items.add(
                Header(
                    com.zenmeria.android.payments.R.string.payments_bank_transfer_title,
                    com.zenmeria.android.payments.R.string.manual_bank_transfer_description
                )
            )
            items.addAll(bankPaymentItems)
        }
        return items
    }

    private fun buildUsBankItems(paymentMethods: List<PaymentMethodType>): List<PaymentMethodListItem> {
        val items = mutableListOf<PaymentMethodListItem>()
        val bankMethods = paymentMethods.filterIsInstance<UsBank>()
        val bankPaymentItems = bankMethods.map { buildUsBankItem(it) }
        // One ACH row per UsBank type under a single ACH header.
        if (bankPaymentItems.isNotEmpty()) {
            items.add(Header(R.string.ach, R.string.ach_description))
            items.addAll(bankPaymentItems)
        }
        return items
    }

    private fun buildCardItems(
        paymentMethods: List<PaymentMethodType>,
        paymentMethod: PaymentMethod,
        metadata: PaymentMethodsMetadata
    ): List<PaymentMethodListItem> {
        val cardMethods = paymentMethods.filterIsInstance<Card>()
        // Cards are turned into rows before the direction split, so the same rows serve both
        // branches.
        val cardItems = cardMethods.map { buildCardItem(it, paymentMethod, metadata.cardMaintenanceAvailable) }
        val presentationItems = mutableListOf<PaymentMethodListItem>()
        when (paymentMethod) {
            PaymentMethod.DEPOSIT -> {
                val paymentCardConfiguration = metadata.paymentCardsConfiguration
                // For deposit, the header shows when cards exist or a configuration allows adding
                // one.
                if (cardItems.isNotEmpty() || paymentCardConfiguration != null) {
                    presentationItems.add(
                        Header(
                            com.zenmeria.android.payments.R.string.credit_card,
                            com.zenmeria.android.payments.R.string.payments_method_processed_immediately
                        )
                    )
                }
                presentationItems.addAll(cardItems)
                // The add-card row appears only while the card count is under the configured
                // maximum. With a maximum of 3, two saved cards show it and three hide it.
                if (paymentCardConfiguration != null &&
                    paymentCardConfiguration.maxNumberOfCards > cardItems.size
                ) {
                    presentationItems.add(
                        AdditionalPaymentItem(
                            PaymentAction.AddCard(paymentCardConfiguration.toCardsConfigurationModel()),
                            com.zenmeria.android.payments.R.string.add_card_title
                        )
                    )
                }
            }
            PaymentMethod.WITHDRAWAL -> {
                // If card withdrawals are not available, the whole card section is dropped, even
                // when cards exist.
                if (metadata.cardWithdrawalsAvailable) {
                    presentationItems.add(
                        Header(
                            com.zenmeria.android.payments.R.string.credit_card,
                            com.zenmeria.android.payments.R.string.debit_card_withdrawal_description
                        )
                    )
                    presentationItems.addAll(cardItems)
                    // With withdrawals available but no cards, a restricted-withdrawal notice
                    // takes the place of card rows.
                    if (cardItems.isEmpty()) {
                        presentationItems.add(
                            RestrictedWithdrawalItem(
                                com.zenmeria.android.payments.R.string.payments_cards_withdrawal_restricted_description
                            )
                        )
                    }
                }
            }
        }
        return presentationItems
    }

    private fun buildPayPalItems(
        paymentMethods: List<PaymentMethodType>,
        paymentMethod: PaymentMethod
    ): List<PaymentMethodListItem> {
        // Only the first PayPal type is used. Its subtype picks the row, while the header text
        // depends only on the direction.
        val paypal = paymentMethods.filterIsInstance<PayPal>().firstOrNull()
        return paypal?.let {
            val item = when (it) {
                is PayPalDeposit -> createPayPalItem(
                    PaymentAction.DepositPayPal(it.payPalDetails)
                )
                is PayPalWithdrawalEnabled -> createPayPalItem(
                    PaymentAction.WithdrawalPayPal(it.payPalDetails)
                )
                // A disabled PayPal withdrawal still gets the PayPal header, followed by a
                // restricted notice instead of a selectable row.
                PayPalWithdrawalDisabled -> RestrictedWithdrawalItem(
                    com.zenmeria.android.payments.R.string.payments_paypal_withdrawal_restricted_description
                )
            }
            val description = when (paymentMethod) {
                PaymentMethod.DEPOSIT -> com.zenmeria.android.payments.R.string.payments_method_processed_immediately
                PaymentMethod.WITHDRAWAL -> com.zenmeria.android.payments.R.string.payments_method_processed_within_one_day
            }
            listOf(
                Header(
                    com.zenmeria.android.payments.R.string.paypal,
                    description
                ),
                item
            )
        } ?: emptyList()
    }

    // PayPal rows are never deletable and are default only when the stored default is
    // DefaultPayPal.
    private fun createPayPalItem(
        paymentAction: PaymentAction
    ) = PaymentItem(
        paymentAction,
        MethodViewModel(
            icon = R.drawable.ic_paypal_24_28dp,
            name = stringResolver.getString(R.string.paypal)
        ),
        defaultMethod = isDefaultMethod(DefaultPayPal),
        deletable = false
    )

    private fun buildWireTransferItems(
        paymentMethods: List<PaymentMethodType>,
        paymentMethod: PaymentMethod
    ): List<PaymentMethodListItem> {
        val transfer = paymentMethods.filterIsInstance<WireTransfer>().firstOrNull()
        return transfer?.let {
            when (paymentMethod) {
                // A deposit wire needs no account, so it is just a header and the deposit action.
                PaymentMethod.DEPOSIT -> listOf(
                    Header(
                        com.zenmeria.android.payments.R.string.wire_transfer,
                        com.zenmeria.android.payments.R.string.payments_method_processed_within_one_day
                    ),
                    AdditionalPaymentItem(
                        PaymentAction.DepositWire,
                        com.zenmeria.android.payments.R.string.wire_transfer_deposit_action
                    )
                )
                PaymentMethod.WITHDRAWAL -> {
                    // A wire withdrawal is tied to the first UsBank type. Without one, the inner
                    // let yields null and the elvis below turns the section into an empty list.
                    val bankMethod = paymentMethods.filterIsInstance<UsBank>().firstOrNull()
                    bankMethod?.let { bankItem ->
                        val action: PaymentAction = when (val status = bankItem.bankAccountStatus) {
                            is UsBankAccountStatus.NotVerified -> PaymentAction.VerifyBank(
                                status.bankAccountDetails.toBankDetails()
                            )
                            is UsBankAccountStatus.Verified -> PaymentAction.WithdrawalWire
                            is UsBankAccountStatus.NoAccount -> PaymentAction.AddAchBankAccount(
                                status.personalDetails.toPersonalDetails()
                            )
                        }
                        // The row reuses the ACH row builder but with the wire title and the
                        // DefaultWire check, so wire and ACH can be marked default separately.
                        listOf(
                            Header(
                                com.zenmeria.android.payments.R.string.wire_transfer,
                                com.zenmeria.android.payments.R.string.payments_method_processed_within_one_day
                            ),
                            buildUsBankActionItem(
                                bankItem,
                                action,
                                isDefaultMethod(DefaultWire),
                                R.string.wire
                            )
                        )
                    }
                }
            }
        } ?: emptyList()
    }

    private fun buildUsBankItem(bankMethod: UsBank): PaymentMethodListItem {
        // The action follows the account status. A verified account splits further by subtype:
        // deposit carries the bank details and limits, and withdrawal carries the account number,
        // minimum and surcharge with the ACH type.
        val action: PaymentAction = when (val status = bankMethod.bankAccountStatus) {
            is UsBankAccountStatus.NotVerified -> PaymentAction.VerifyBank(
                status.bankAccountDetails.toBankDetails()
            )
            is UsBankAccountStatus.Verified -> when (bankMethod) {
                is DepositUsBank -> PaymentAction.DepositAch(
                    status.bankAccountDetails.toBankDetails(),
                    bankMethod.depositLimits.toDepositLimits()
                )
                is WithdrawalUsBank -> PaymentAction.WithdrawalAch(
                    WithdrawalDetails(
                        UsBankAccountWithdrawalType.ACH,
                        status.bankAccountDetails.accountNumber,
                        bankMethod.minimumAmount,
                        bankMethod.surcharge
                    )
                )
            }
            is UsBankAccountStatus.NoAccount -> PaymentAction.AddAchBankAccount(
                status.personalDetails.toPersonalDetails()
            )
        }
        // The ACH default flag is passed in here; buildUsBankActionItem may still override it
        // depending on the status.
        return buildUsBankActionItem(bankMethod, action, isDefaultMethod(DefaultAch), R.string.ach)
    }

    private fun buildUsBankActionItem(bankMethod: UsBank, action: PaymentAction, isDefault: Boolean, @StringRes title: Int): PaymentMethodListItem {
        // Verified gives a selectable bank row with the given default flag. NotVerified forces
        // default and valid to false. NoAccount becomes an add-bank row that ignores both the
        // title and the default flag.
        val actionItem = when (val status = bankMethod.bankAccountStatus) {
            is UsBankAccountStatus.Verified -> createBankPaymentItem(
                action,
                PaymentsPresentationNumberFormatter.formatAccountNumber(status.bankAccountDetails.accountNumber),
                title,
                isDefault
            )
            is UsBankAccountStatus.NotVerified -> createBankPaymentItem(
                action,
                PaymentsPresentationNumberFormatter.formatAccountNumber(status.bankAccountDetails.accountNumber),
                title,
                false,
                false
            )
            is UsBankAccountStatus.NoAccount -> AdditionalPaymentItem(action, R.string.add_bank_action)
        }
        return actionItem
    }

    private fun buildWithdrawalBankItem(
        bankAccountMethod: WithdrawalBankMethod,
        isBankMaintenanceEnabled: Boolean
    ): PaymentItem {
        val withdrawal = bankAccountMethod.bankAccountWithdrawalMethod
        // The display value serves both as the name and, through formatAccountNumber, as the
        // masked number. The row is always valid and is deletable only when bank maintenance is
        // available.
        return PaymentItem(
            PaymentAction.BankWithdrawal(withdrawal),
            MethodViewModel(
                icon = R.drawable.ic_bank,
                name = withdrawal.displayValue,
                number = PaymentsPresentationNumberFormatter.formatAccountNumber(withdrawal.displayValue),
                valid = true
            ),
            defaultMethod = isDefaultMethod(DefaultBank(withdrawal.withdrawType)),
            deletable = isBankMaintenanceEnabled
        )
    }

    private fun buildCardItem(
        cardPaymentMethod: Card,
        paymentMethod: PaymentMethod,
        isMaintenanceEnabled: Boolean
    ): PaymentItem {
        // Deposit cards carry min/max and trial trading limits, while withdrawal cards carry only
        // a minimum; the id and currency come from the card either way.
        val action: PaymentAction.Card = when (cardPaymentMethod) {
            is DepositCard -> PaymentAction.DepositCard(
                id = cardPaymentMethod.paymentCard.cardId,
                currencyIsoCode = cardPaymentMethod.paymentCard.currencyCode,
                minimumAmountDeposit = cardPaymentMethod.depositLimits.minimumAmountDeposit,
                maximumAmountDeposit = cardPaymentMethod.depositLimits.maximumAmountDeposit,
                trialTradingDepositLimit = cardPaymentMethod.trialTradingLimit
            )
            is WithdrawalCard -> PaymentAction.WithdrawalCard(
                id = cardPaymentMethod.paymentCard.cardId,
                currencyIsoCode = cardPaymentMethod.paymentCard.currencyCode,
                minimumWithdrawalAmount = cardPaymentMethod.withdrawalLimits.minimumWithdrawalAmount
            )
        }
        val paymentCard = cardPaymentMethod.paymentCard
        // Matched by card id; DefaultCard is a data class, so DefaultCard("42") equals any other
        // DefaultCard("42").
        val isDefault = isDefaultMethod(DefaultCard(paymentCard.cardId))
        return PaymentItem(
            action,
            MethodViewModel(
                icon = paymentCard.cardType.asDrawableRes(),
                name = stringResolver.getString(paymentCard.cardType.toName()),
                number = PaymentsPresentationNumberFormatter.formatCardNumber(paymentCard.presentationNumber),
                valid = if (paymentMethod == PaymentMethod.WITHDRAWAL) {
                    true
                } else {
                    cardExpiryDateValidator.isValid(paymentCard.expiryDate)
                }
            ),
            isDefault,
            isMaintenanceEnabled
        )
    }

    // The deletable flag is not passed, so PaymentItem's own default applies to bank rows.
    private fun createBankPaymentItem(
        action: PaymentAction,
        number: String,
        @StringRes title: Int,
        isDefault: Boolean,
        isValid: Boolean = true
    ) = PaymentItem(
        action,
        MethodViewModel(
            icon = R.drawable.ic_bank,
            name = stringResolver.getString(title),
            number = number,
            valid = isValid
        ),
        isDefault
    )

    // Equality works by identity for the object types and by value for DefaultBank and
    // DefaultCard; a null field never matches.
    private fun isDefaultMethod(type: DefaultMethodType) = defaultMethodType == type
}
