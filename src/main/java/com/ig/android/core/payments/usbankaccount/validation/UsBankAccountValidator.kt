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
        // Routing number must be exactly nine characters; whitespace is not stripped here, unlike
        // the account number.
        addErrorIf(
            predicate = { routingNumber.length != 9 },
            errorElement = { ValidationError.UsBankAccount.InvalidRoutingNumberLength(requiredLength = 9) })
        addErrorIf(
            predicate = { !routingNumber.isAllDigits() },
            errorElement = { ValidationError.UsBankAccount.InvalidRoutingNumberCharacters })
        // Whitespace is ignored when checking the account number
        val accountNumber = model.accountNumber.replace(whitespaceRegex, "")
        // Counted after whitespace removal: "1234 5678" has eight digits and passes.
        addErrorIf(
            predicate = { accountNumber.length !in 6..17 },
            errorElement = { ValidationError.UsBankAccount.InvalidAccountNumberLength(minRequiredLength = 6, maxRequiredLength = 17) })
        addErrorIf(
            predicate = { !accountNumber.isAllDigits() },
            errorElement = { ValidationError.UsBankAccount.InvalidAccountNumberCharacters })
      }

  private companion object {
    /**
     * Compiled once and shared by every validation call.
     */
    private val whitespaceRegex = "\\s+".toRegex()
  }
}
