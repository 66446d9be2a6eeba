/*
 * Lists navigation targets for adding payment sources and for deposit, withdrawal and information
 * screens. Some take the model the next screen needs, and others take nothing.
 */
package com.zenmeria.android.payments

import com.ig.android.core.payments.fundssources.model.BPayDetails
import com.zenmeria.android.payments.bank.add.model.BankAccountConfigurationsModel
import com.zenmeria.android.payments.cards.model.CardsConfigurationModel
import com.zenmeria.android.payments.usbank.addbank.model.PersonalDetails

interface AdditionalPaymentItemNavigator {
    fun navigateToWireDeposit()
    fun navigateToBankAccountConfiguration(bankAccountConfigurations: BankAccountConfigurationsModel)
    fun navigateToCardConfiguration(cardsConfigurationModel: CardsConfigurationModel)
    fun navigateToPersonalDetails(personalDetails: PersonalDetails)
    fun navigateToPaymentMethods()
    fun navigateToHowToPayUs()
    fun navigateToSuccess()
    fun navigateToSingaporeBankTransfer()
    fun navigateToManualBankTransfer()
    /**
     * The BPay details come from the core funds-sources model, not from this package.
     */
    fun navigateToBpayDetails(bpayDetails: BPayDetails)
    fun navigateToUrl(url: String)
    fun navigateToJapaneseDeposit()
    fun navigateToJapaneseWithdrawal()
}
