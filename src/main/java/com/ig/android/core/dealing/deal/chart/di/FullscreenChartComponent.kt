/*
 * Fullscreen chart subcomponent, configured with an epic and an anonymous flag by its module; it
 * injects the fullscreen chart fragment and the dealing chart activity.
 */
package com.ig.android.core.dealing.deal.chart.di

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.chart.presentation.FullscreenChartFragment
import com.ig.android.core.dealing.deal.chart.presentation.FullscreenDealingChartActivity

@FullscreenChartScope
@Subcomponent(modules = [FullscreenChartModule::class])
interface FullscreenChartComponent {
    fun inject(fragment: FullscreenChartFragment)
    fun inject(fragment: FullscreenDealingChartActivity)
}
