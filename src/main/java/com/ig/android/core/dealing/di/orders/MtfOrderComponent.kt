package com.ig.android.core.dealing.di.orders

import com.ig.android.core.dealing.deal.sliding.SliderInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealTicketAvailabilityInjector
import com.ig.android.core.dealing.di.DealingEventsInjector
import com.ig.android.core.dealing.di.DealingStateInjector
import com.ig.android.core.dealing.di.MtfOrderInjector

/**
 * Deal-scoped graph for one MTF order, covering slider, events, state and ticket availability.
 */
@DealScope
interface MtfOrderComponent : SliderInjector, MtfOrderInjector, DealingEventsInjector,
        DealingStateInjector, DealTicketAvailabilityInjector
