/*
 * Maps an activity to a screen-section label by testing its class's qualified name against package
 * prefixes in order. Inside the dealing and app packages, it refines the label by the activity's
 * concrete type. Any activity that matches nothing, or matches only a branch that yields null,
 * gets null.
 */
@file:JvmName("OrientationTrackerKt")

package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.app.presentation.HomeActivity
import com.ig.android.core.app.presentation.WatchlistActivity
import com.ig.android.core.app.settings.SettingsActivity
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.deal.chart.presentation.FullscreenAnonymousChartActivity
import com.ig.android.core.dealing.deal.chart.presentation.FullscreenDealingChartActivity
import com.ig.android.core.dealing.trades.TradesActivity

// Groups an activity into a screen section by the package it lives in
internal fun screenSection(activity: BaseActivity): String? {
    // A class with no qualified name, such as an anonymous one, becomes an empty string here. An
    // empty string matches no prefix, so the result is null.
    val qualifiedName = activity::class.qualifiedName
        .orEmpty()
    // The first matching prefix wins. A broader prefix placed above a narrower one would capture
    // its activities.
    return when {
        qualifiedName.startsWith("com.ig.android.core.session") -> "SessionScreens"

        qualifiedName.startsWith("com.zenmeria.android.payments") -> "PaymentsScreens"

        qualifiedName.startsWith("com.zenmeria.onboarding") -> "OnboardingScreens"

        qualifiedName.startsWith("com.zenmeria.android.markets") -> "MarketsScreens"

        qualifiedName.startsWith("com.ig.legacy") -> "LegacyScreens"

        // The is checks also match subclasses. Any other dealing activity falls back to
        // "DealingScreens".
        qualifiedName.startsWith("com.ig.android.core.dealing") -> when (activity) {
            is FullscreenDealingChartActivity,
            is FullscreenAnonymousChartActivity -> "Chart"
            is TradesActivity -> "TradesScreen"
            else -> "DealingScreens"
        }

        // HomeActivity maps to null just like the else branch, so it gets no section.
        qualifiedName.startsWith("com.ig.android.core.app") -> when (activity) {
            is WatchlistActivity -> "WatchlistScreen"
            is HomeActivity -> null
            is SettingsActivity -> "SettingsScreen"
            else -> null
        }

        else -> null
    }
}
