/*
 * Rejects the index -1 and accepts every other value, negatives included.
 */
package com.zenmeria.android.payments.bank.add.presentation

import io.reactivex.functions.Predicate

internal object ValidIndexPredicate : Predicate<Int> {
    override fun test(index: Int) = index != -1
}
