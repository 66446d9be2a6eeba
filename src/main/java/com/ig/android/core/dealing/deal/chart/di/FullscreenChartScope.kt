package com.ig.android.core.dealing.deal.chart.di

import javax.inject.Scope

/**
 * Scope of the fullscreen chart component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FullscreenChartScope
