/*
 * Exposes a fullscreen chart component to whatever implements it.
 */
package com.ig.android.core.dealing.deal.chart.di

interface FullscreenChartComponentContainer {
    val fullscreenChartComponent: FullscreenChartComponent
}
