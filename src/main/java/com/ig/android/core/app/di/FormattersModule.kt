/*
 * Provides a currency DecimalFormat for the device's default locale that truncates instead of
 * rounding. It is unscoped, so each injection gets a new format object.
 */
package com.ig.android.core.app.di

import dagger.Module
import dagger.Provides

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

@Module
class FormattersModule {
    @Provides
    fun provideCurrencyFormat(): DecimalFormat =
            (NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat).apply {
                // RoundingMode.DOWN cuts extra digits toward zero: with two fraction digits,
                // 12.349 prints as 12.34 and -12.349 as -12.34.
                roundingMode = RoundingMode.DOWN
            }
}
