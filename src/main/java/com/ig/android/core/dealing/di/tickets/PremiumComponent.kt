package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.widget.PremiumLayout

/**
 * Injection point for PremiumLayout only.
 */
interface PremiumComponent {
    fun injectPremiumLayout(premiumLayout: PremiumLayout)
}
