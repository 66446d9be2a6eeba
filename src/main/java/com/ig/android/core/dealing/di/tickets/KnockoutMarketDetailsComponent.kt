/*
 * Declares the Dagger subcomponent for the knockout market details panel, injecting the panel
 * fragment, the knockouts switch, deal buttons and their additional-info view. Its graph binds
 * PricePresenter to the knockout underlying-price presenter.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.marketdetails.KnockoutMarketDetailsPanelFragment
import com.ig.android.core.dealing.widget.KnockoutsSwitch
import com.ig.android.core.dealing.widget.button.DealButton
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView

@Subcomponent(modules = [KnockoutMarketDetailsModule::class, NoAdditionalInfoDealButtonModule::class])
interface KnockoutMarketDetailsComponent {
	fun injectKnockoutMarketDetailsPanelFragment(fragment: KnockoutMarketDetailsPanelFragment)
	fun injectKnockoutsSwitch(view: KnockoutsSwitch)
	fun injectDealButton(button: DealButton)
	fun inject(view: DealButtonAdditionalInfoView)
}
