/*
 * Holds one lazily created instance of each payments mapper plus an exception parser, and hands
 * them out through provide methods. Each instance is built on its first request through a Kotlin
 * lazy delegate, and later calls return that same object, so every caller sharing one provider
 * shares these instances. The injected ObjectMapper is used only by the exception parser; every
 * mapper here is constructed with no arguments. No instance depends on another, so the provide
 * methods can be called in any order.
 */
package com.ig.android.core.payments

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.payments.bankaccount.details.mapper.BankAccountMapper
import com.ig.android.core.payments.bankaccount.withdrawal.mapper.BankAccountWithdrawalMapper
import com.ig.android.core.payments.card.deposit.mapper.CardDepositMapper
import com.ig.android.core.payments.card.details.repository.PaymentCardsMapper
import com.ig.android.core.payments.card.withdrawal.mapper.CardWithdrawalMapper
import com.ig.android.core.payments.confirmation.mapper.DepositConfirmationMapper
import com.ig.android.core.payments.depositdemo.DepositDemoMapper
import com.ig.android.core.payments.exception.ExceptionParser
import com.ig.android.core.payments.fundssources.FundsSourcesMapper
import com.ig.android.core.payments.paypal.deposit.mapper.PayPalDepositMapper
import com.ig.android.core.payments.paypal.withdrawal.mapper.PayPalWithdrawalMapper
import com.ig.android.core.payments.usbankaccount.deposit.mapper.UsBankAccountDepositMapper
import com.ig.android.core.payments.usbankaccount.details.mapper.UsBankAccountMapper
import com.ig.android.core.payments.usbankaccount.mapper.UsBankAccountWithdrawalMapper

/**
 * objectMapper is a constructor parameter, not a property; after construction it stays reachable
 * only through the exceptionParser initializer that captures it.
 */
internal class MappersProvider(
    objectMapper: ObjectMapper
) {

    /**
     * Built at most once, on the first provideExceptionParser call; lazy's default synchronized
     * mode keeps concurrent first calls from creating two parsers.
     */
    private val exceptionParser by lazy { ExceptionParser(objectMapper) }

    /**
     * These argument-free mappers cost nothing until their provide method first runs, and each is
     * then cached for the provider's lifetime.
     */
    private val depositConfirmationMapper by lazy { DepositConfirmationMapper() }
    private val fundsSourcesMapper by lazy { FundsSourcesMapper() }
    private val depositDemoMapper by lazy { DepositDemoMapper() }

    private val usBankAccountWithdrawalMapper by lazy { UsBankAccountWithdrawalMapper() }
    private val usBankAccountDepositMapper by lazy { UsBankAccountDepositMapper() }
    private val usBankAccountMapper by lazy { UsBankAccountMapper() }

    private val paymentCardsMapper by lazy { PaymentCardsMapper() }
    private val cardDepositMapper by lazy { CardDepositMapper() }
    private val cardWithdrawalMapper by lazy { CardWithdrawalMapper() }

    private val bankAccountMapper by lazy { BankAccountMapper() }
    private val payPalDepositMapper by lazy { PayPalDepositMapper() }
    private val payPalWithdrawalMapper by lazy { PayPalWithdrawalMapper() }

    private val bankAccountWithdrawalMapper by lazy { BankAccountWithdrawalMapper() }


    /**
     * Each provide method returns the cached lazy value, so two calls on one provider give the
     * identical object.
     */
    fun provideCardDepositMapper() = cardDepositMapper
    fun providePaymentCardsMapper() = paymentCardsMapper
    fun provideCardWithdrawalMapper() = cardWithdrawalMapper

    fun providePayPalDepositMapper() = payPalDepositMapper
    fun providePayPalWithdrawalMapper() = payPalWithdrawalMapper

    fun provideBankAccountWithdrawalMapper() = bankAccountWithdrawalMapper
    fun provideBankAccountMapper() = bankAccountMapper

    fun provideUsBankAccountMapper() = usBankAccountMapper
    fun provideUsBankAccountDepositMapper() = usBankAccountDepositMapper
    fun provideUsBankAccountWithdrawalMapper() = usBankAccountWithdrawalMapper

    fun provideDepositConfirmationMapper() = depositConfirmationMapper

    fun provideDepositDemoMapper() = depositDemoMapper

    fun provideExceptionParser() = exceptionParser

    fun provideFundsSourcesMapper() = fundsSourcesMapper
}
