package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.deal.sliding.SliderInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingEventsInjector
import com.ig.android.core.dealing.di.DealingStateInjector
import com.ig.android.core.dealing.di.MtfCreateOrderInjector

/**
 * Component for creating an MTF order on one instrument epic, scoped to DealScope.
 */
@DealScope
interface MtfCreateOrderComponent : SliderInjector, DealingEventsInjector, DealingStateInjector, MtfCreateOrderInjector
