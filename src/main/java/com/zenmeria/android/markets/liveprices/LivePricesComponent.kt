package com.zenmeria.android.markets.liveprices

import dagger.Subcomponent

/**
 * Injects the pre-login live prices screen; its interactor lives as long as the component.
 */
@LivePricesScope
@Subcomponent(modules = [LivePricesModule::class])
interface LivePricesComponent {
    fun inject(activity: LivePricesActivity)
}
