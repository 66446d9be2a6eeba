package com.zenmeria.android.payments.di

/**
 * Implemented by the fragments that host a ResultingBalanceFragment, which injects itself through
 * its parent.
 */
interface ResultingBalanceInjectorContainer {

    fun getResultingBalanceInjector(): ResultingBalanceInjector

}
