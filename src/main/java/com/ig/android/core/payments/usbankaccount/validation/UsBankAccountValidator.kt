/*
 * Checks a UsBankAccountInfo's routing and account numbers against length and digit rules inside a
 * validateModel block, where each addErrorIf call pairs one check with the error it reports.
 */
package com.ig.android.core.payments.usbankaccount.validation

import com.ig.android.core.payments.usbankaccount.details.model.UsBankAccountInfo
import com.ig.android.core.payments.utils.isAllDigits
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import com.ig.android.core.payments.validation.Validator
import com.ig.android.core.payments.validation.validateModel

class UsBankAccountValidator : Validator<UsBankAccountInfo, ValidationError.UsBankAccount> {

  override fun validate(model: UsBankAccountInfo): ModelValidationStatus<ValidationError.UsBankAccount> =
      model.validateModel {
        // The routing-number length and character checks are independent, so a value like "12a"
        // fails both of them.
        addErrorIf(
            isInvalid = { it.routingNumber.length != 9 },
            error = { ValidationError.UsBankAccount.InvalidRoutingNumberLength(exactLength = 9) })
        addErrorIf(
            isInvalid = { !it.routingNumber.isAllDigits() },
            error = { ValidationError.UsBankAccount.InvalidRoutingNumberCharacters })
        // Whitespace is ignored when checking the account number
        val accountNumber = model.accountNumber.replace(whitespaceRegex, "")
        // The stripped value is what gets measured, so "123 456" becomes "123456", which has 6
        // digits and passes the 6..17 range, while the routing number is not stripped.
        addErrorIf(
            isInvalid = { accountNumber.length !in 6..17 },
            error = { ValidationError.UsBankAccount.InvalidAccountNumberLength(minLength = 6, maxLength = 17) })
        addErrorIf(
            isInvalid = { !accountNumber.isAllDigits() },
            error = { ValidationError.UsBankAccount.InvalidAccountNumberCharacters })
      }

  private companion object {
    /**
     * The regex is compiled once and shared, and \s+ matches runs of spaces, tabs and newlines.
     */
    private val whitespaceRegex = "\\s+".toRegex()
  }
}
