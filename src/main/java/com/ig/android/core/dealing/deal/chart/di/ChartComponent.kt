/*
 * Declares the deal-scoped chart subcomponent, whose one job is to build fullscreen chart
 * subcomponents from a module.
 */
package com.ig.android.core.dealing.deal.chart.di

import com.ig.android.core.dealing.di.DealScope
import dagger.Subcomponent

@DealScope
@Subcomponent
interface ChartComponent {

        fun createFullscreenChartComponent(module: FullscreenChartModule): FullscreenChartComponent
}
