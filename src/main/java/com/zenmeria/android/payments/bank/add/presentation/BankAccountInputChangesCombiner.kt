/*
 * Merges the six latest field values into a ViewEvent.InputChanges, in the form of RxJava's
 * six-source combining function. Each value is cast to String, so a source that emits anything
 * else throws ClassCastException. Data takes the values in a different order from apply.
 */
package com.zenmeria.android.payments.bank.add.presentation

import io.reactivex.functions.Function6

class BankAccountInputChangesCombiner<T1, T2, T3, T4, T5, T6, R> :
        Function6<T1, T2, T3, T4, T5, T6, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(
            country: T1,
            currency: T2,
            bankName: T3,
            sortCode: T4,
            holderName: T5,
            accountNumber: T6
    ): R =
            ViewEvent.InputChanges(
                    ViewEvent.Data(
                            bankName as String,
                            holderName as String,
                            accountNumber as String,
                            country as String,
                            sortCode as String,
                            currency as String
                    )
            ) as R
}
