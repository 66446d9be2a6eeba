/*
 * Supplies per-chart bindings from the epic and anonymous flag: the flag under the Anonymous
 * qualifier, a new ChartInstrument for the epic on each injection, and the feature list, compact
 * for anonymous users and full otherwise.
 */
package com.ig.android.core.dealing.deal.chart.di

import com.ig.android.core.chart.configuration.ChartFeature
import com.ig.android.core.chart.data.ChartInstrument
import com.ig.android.core.dealing.deal.chart.compactFeatures
import com.ig.android.core.dealing.deal.chart.fullFeatures
import dagger.Module
import dagger.Provides

@Module
open class FullscreenChartModule(private val epic: String, private val anonymous: Boolean) {

    @Provides
    @Anonymous
    fun provideAnonymous(): Boolean = anonymous

    @Provides
    fun provideChartInstrument(): ChartInstrument = ChartInstrument(epic)

    @Provides
    fun provideFullscreenChartFeatures(): List<ChartFeature> =
            if (anonymous) compactFeatures
            else fullFeatures
}
