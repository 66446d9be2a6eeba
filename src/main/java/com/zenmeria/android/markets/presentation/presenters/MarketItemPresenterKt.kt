/*
 * Placeholder em dash shown in statistic fields until rates arrive.
 */
package com.zenmeria.android.markets.presentation.presenters

internal const val DASH = "—"
