/*
 * Matches InputFilter.LengthFilter instances, as a Kotlin function that fits collection calls such
 * as filter or removeAll.
 */
package com.zenmeria.android.payments.bank.add.presentation

import android.text.InputFilter

import kotlin.jvm.functions.Function1

internal object LengthFilterPredicate : Function1<InputFilter, Boolean> {
    private fun isLengthFilter(filter: InputFilter) = filter is InputFilter.LengthFilter
    override fun invoke(filter: InputFilter) = isLengthFilter(filter)
}
