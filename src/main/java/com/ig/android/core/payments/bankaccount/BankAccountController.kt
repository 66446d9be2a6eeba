package com.ig.android.core.payments.bankaccount

import com.ig.android.core.payments.PaymentResult
import com.ig.android.core.payments.bankaccount.details.model.BankAccountDetailsResult
import com.ig.android.core.payments.bankaccount.details.model.BankAccountInfo
import com.ig.android.core.payments.bankaccount.details.model.BankAccountResult
import com.ig.android.core.payments.bankaccount.details.model.BankCredentialsSpecification
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

/**
 * This controller is responsible for all bank account related operations.
 */
interface BankAccountController {

    /**
     * This method retrieve the [BankAccountDetailsResult] from the repository.
     */
    fun getBankAccountDetails(): Single<BankAccountDetailsResult>

    /**
     * This method emits the bank details according to the label of the fields which relevant for current currency
     * and country.
     */
    fun getBankCredentialsSpecification(currency: String, country: String): Single<BankCredentialsSpecification>

    /**
     * This method validates the bank account entered info.
     */
    fun validateBankAccount(bankAccountInfo: BankAccountInfo): ModelValidationStatus<ValidationError.BankAccount>

    /**
     * This method takes a new [BankAccountInfo] then validates and sends it for submission, handling all the validations errors.
     * @return [BankAccountResult]
     */
    fun submitBankAccount(bankAccountInfo: BankAccountInfo): Single<PaymentResult<BankAccountResult, ValidationError.BankAccount>>

    /**
     * This method deletes the existing bank account details
     * @return [BankAccountResult]
     */
    fun delete(): Single<BankAccountResult>
}
