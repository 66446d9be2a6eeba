/*
 * Maps each chart size to a module-internal flag that is true only for FULLSCREEN.
 */
package com.ig.android.core.chart.configuration

enum class ChartSize(internal val value: Boolean) {
    FULLSCREEN(true),
    SMALL(false)
}
