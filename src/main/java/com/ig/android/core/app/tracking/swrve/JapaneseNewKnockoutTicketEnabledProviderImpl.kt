/*
 * Answers whether the new Japanese knockout ticket is on. This happens only for a Japanese locale,
 * and then either because a development preference forces it or because a Swrve A/B test flag,
 * which defaults to false, is set.
 */
package com.ig.android.core.app.tracking.swrve

import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting
import com.ig.android.core.base.Expensive
import com.ig.android.core.base.createLazy
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.dealing.DealingDevelopmentPreferences
import com.ig.android.core.dealing.deal.create.knockout.JapaneseNewKnockoutTicketEnabledProvider
import javax.inject.Inject

/**
 * Determines whether the new Japanese knockout ticket feature (including the A/B test)
 * is enabled.
 */
internal class JapaneseNewKnockoutTicketEnabledProviderImpl @Inject constructor(
    private val localeProvider: LocaleProvider,
    private val swrveAbTesting: Expensive<SwrveAbTesting>,
    private val developmentPreferences: DealingDevelopmentPreferences
) : JapaneseNewKnockoutTicketEnabledProvider {

    /**
     * The && and || short-circuit, so Swrve is never queried for a non-Japanese locale or when the
     * development preference is already on.
     */
    private val isNewTicketEnabled by createLazy {
        localeProvider.isJapanese() && (developmentPreferences.useJapaneseAlwaysATest() ||
            swrveAbTesting.get().getAbTestBoolean(
                "ANDROID-KO_OPTION_PRICE",
                "shouldShowKOOptionPrice",
                false))
    }

    override fun isEnabled(): Boolean = isNewTicketEnabled
}
