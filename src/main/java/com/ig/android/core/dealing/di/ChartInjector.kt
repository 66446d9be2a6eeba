/*
 * Contract for injecting a ChartFragment; unlike AlertInjector, it extends no other injector.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.chart.presentation.ChartFragment

interface ChartInjector {

    fun inject(fragment: ChartFragment)

}
