/*
 * Injection entry point for DealingEventsFragment and RejectionDialogFragment. As a
 * DealingInjector it also serves as the error-handling component.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.DealingEventsFragment
import com.ig.android.core.dealing.deal.RejectionDialogFragment

interface DealingEventsInjector : DealingInjector {
    fun inject(dealingEventsFragment: DealingEventsFragment)

    fun inject(rejectionDialogFragment: RejectionDialogFragment)
}
