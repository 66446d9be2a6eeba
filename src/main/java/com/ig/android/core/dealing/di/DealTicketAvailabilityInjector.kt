/*
 * Injection entry point for DealTicketAvailabilityValidationFragment, which
 * DealingComponentContainer reaches by casting its DealingInjector.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.DealTicketAvailabilityValidationFragment

interface DealTicketAvailabilityInjector {
    fun inject(fragment: DealTicketAvailabilityValidationFragment)
}
