/*
 * Converts raw bank-account API responses into domain models: account details with country and
 * currency choices, add, edit and delete outcomes, and credential format specifications. Details
 * mapping looks only at the first listed account and matches its country and currency against the
 * available lists to choose preferred entries. Full account details are built only when the
 * validity check and the per-field null checks all pass.
 */
package com.ig.android.core.payments.bankaccount.details.mapper

import com.ig.android.core.payments.bankaccount.details.model.AvailableBankCountry
import com.ig.android.core.payments.bankaccount.details.model.AvailableCurrency
import com.ig.android.core.payments.bankaccount.details.model.BankAccountConfigurations
import com.ig.android.core.payments.bankaccount.details.model.BankAccountDetails
import com.ig.android.core.payments.bankaccount.details.model.BankAccountDetailsResult
import com.ig.android.core.payments.bankaccount.details.model.BankAccountResult
import com.ig.android.core.payments.bankaccount.details.model.BankCredentialsSpecification
import com.ig.android.core.payments.bankaccount.details.model.api.ApiAddEditDeleteBankAccountResponse
import com.ig.android.core.payments.bankaccount.details.model.api.ApiAvailableCurrency
import com.ig.android.core.payments.bankaccount.details.model.api.ApiBankAccountDetailsResponse
import com.ig.android.core.payments.bankaccount.details.model.api.ApiBankCountry
import com.ig.android.core.payments.bankaccount.details.model.api.ApiBankCredentialsSpecificationResponse

internal class BankAccountMapper {

  fun mapDetailsResult(response: ApiBankAccountDetailsResponse): BankAccountDetailsResult {
    val apiBankAccount = response.bankAccounts.firstOrNull()
    val availableCountries = response.availableBankCountries.convertCountries()
    // The preferred country is the first available entry whose code equals the first account's
    // bankCountry; with no account, or no matching code, it is null.
    val preferredCountry = availableCountries.firstOrNull { it.countryCode == apiBankAccount?.bankCountry }
    val availableCurrencies = response.availableCurrencies.convertCurrencies()
    val preferredCurrency = availableCurrencies.firstOrNull { it.isoCode == apiBankAccount?.bankCurrency }

    // Configurations are built even when details end up null, so callers still receive the
    // selectable country and currency lists.
    val configurations = BankAccountConfigurations(
        availableCountries, preferredCountry, availableCurrencies, preferredCurrency
    )
    // Validity only proves a first account exists with a non-blank holder name; the other !!
    // fields are checked for null here as well.
    val bankAccountDetails = if (response.isValidResponse() && apiBankAccount?.bankName != null &&
        apiBankAccount.bankCurrency != null && apiBankAccount.bankCountry != null &&
        apiBankAccount.bankAccountNumber != null) {
      BankAccountDetails(
          apiBankAccount!!.bankName!!,
          apiBankAccount.bankCurrency!!,
          apiBankAccount.bankCountry!!,
          apiBankAccount.bankAccountHolderName!!,
          apiBankAccount.bankAccountNumber!!,
          apiBankAccount.bankAccountNumberType,
          apiBankAccount.bankSortCode,
          apiBankAccount.bankSortCodeType
      )
    } else {
      // Null details mean there is no usable saved account, for example when bankAccounts is empty
      // or the first account has a blank holder name or a null bank number.
      null
    }

    return BankAccountDetailsResult(configurations, bankAccountDetails)
  }

  /**
   * Only the exact string SUCCESS counts as success; any other value, including a lowercase
   * spelling, becomes Failure carrying the response's error message.
   */
  fun mapAddEditDeleteResult(response: ApiAddEditDeleteBankAccountResponse): BankAccountResult =
      when (response.result) {
        "SUCCESS" -> BankAccountResult.Success
        else -> BankAccountResult.Failure(response.errorMessage)
      }

  fun mapCredentialsSpecification(response: ApiBankCredentialsSpecificationResponse)
      : BankCredentialsSpecification =
      BankCredentialsSpecification(response.bankAccountNumberType, response.bankSortCodeType)

  /**
   * Both converters keep the API order, so if two entries share a code, the earlier one becomes
   * the preferred match.
   */
  private fun List<ApiBankCountry>.convertCountries() =
      map { AvailableBankCountry(it.countryCode, it.displayValue) }

  private fun List<ApiAvailableCurrency>.convertCurrencies() =
      map { AvailableCurrency(it.isoCode, it.displaySymbol) }
}
