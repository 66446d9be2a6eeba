/*
 * Adds MtfRatesFragment member injection on top of the entry points in DealingInjector.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.mtf.rates.MtfRatesFragment

interface MtfInjector : DealingInjector {

    fun injectMtfRatesFragment(mtfRatesFragment: MtfRatesFragment)
}
