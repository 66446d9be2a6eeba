/*
 * Turns withdrawal API responses into domain types: a result code becomes a
 * BankAccountWithdrawalResult, and each API withdrawal method becomes a
 * BankAccountWithdrawalMethod.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.mapper

import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalMethod
import com.ig.android.core.payments.bankaccount.withdrawal.model.BankAccountWithdrawalResult
import com.ig.android.core.payments.bankaccount.withdrawal.model.api.ApiBankAccountWithdrawalDetailsResponse
import com.ig.android.core.payments.bankaccount.withdrawal.model.api.ApiBankAccountWithdrawalResponse

internal class BankAccountWithdrawalMapper {
    fun mapResult(response: ApiBankAccountWithdrawalResponse): BankAccountWithdrawalResult {
        // Matching is exact and case-sensitive. Any other code, for example "success", becomes a
        // Failure whose message is the raw code.
        return when (response.result) {
            "SUCCESS" -> BankAccountWithdrawalResult.Success.Completed
            "EMAILED_TO_CLIENT_SERVICES" -> BankAccountWithdrawalResult.Success.Processing
            else -> BankAccountWithdrawalResult.Failure(response.result)
        }
    }

    fun mapMethods(response: ApiBankAccountWithdrawalDetailsResponse):
            List<BankAccountWithdrawalMethod> {
        // A missing minimum amount is replaced by defaultSurcharge (0.01), so the domain field is
        // never null, while bankCountry and surcharge stay nullable.
        return response.withdrawMethods.map { methods ->
            BankAccountWithdrawalMethod(
                methods.displayValue,
                methods.withdrawType,
                methods.minimumWithdrawalAmount ?: defaultSurcharge, methods.isoCurrencyCode,
                methods.bankCountry, methods.surcharge)
        }
    }
}
