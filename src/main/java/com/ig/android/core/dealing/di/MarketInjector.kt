package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.advanced.AdvancedDealingOptionsLayout
import com.ig.android.core.dealing.deal.create.knockout.KnockoutLevelsDialogFragment
import com.ig.android.core.dealing.deal.edit.EditPositionStopLimitLayout
import com.ig.android.core.dealing.deal.order.goodtill.GoodTillFragment
import com.ig.android.core.dealing.di.tickets.AlertTabComponent
import com.ig.android.core.dealing.di.tickets.CreateFxPositionTicketComponent
import com.ig.android.core.dealing.di.tickets.CreateOrderTicketComponent
import com.ig.android.core.dealing.di.tickets.CreatePositionTicketComponent
import com.ig.android.core.dealing.di.tickets.FxDealTicketParentComponent
import com.ig.android.core.dealing.di.tickets.FxDealTicketParentComponentModule
import com.ig.android.core.dealing.signals.FullSignalTabFragment
import com.ig.android.core.dealing.widget.currency.CurrencyLayout
import com.ig.android.core.dealing.widget.signal.SignalInfoLayout

/**
 * Entry points for one market's screens. Each call of a ticket component method below builds a
 * new ticket component.
 */
interface MarketInjector : MarketInfoInjector, ChartInjector {

    /**
     * Returns the component for position tickets, while createOrderTicketComponent returns the one
     * for order tickets.
     */
    fun getInboxMessageListServiceLocator(): CreatePositionTicketComponent
    fun createOrderTicketComponent(): CreateOrderTicketComponent

    val newCreateFxDealTicketParentComponent: CreateFxPositionTicketComponent

    val eventsComponent: AlertTabComponent

    /**
     * These inject overloads differ only in parameter type, so the static type of the argument
     * chooses which one runs.
     */
    fun inject(currencyLayout: CurrencyLayout)

    fun inject(signalInfoLayout: SignalInfoLayout)

    fun inject(signalFragment: FullSignalTabFragment)

    fun inject(goodTillFragment: GoodTillFragment)

    fun inject(advancedDealingOptionsView: AdvancedDealingOptionsLayout)

    fun inject(knockoutLevelsDialogFragment: KnockoutLevelsDialogFragment)

    fun inject(editPositionStopLimitLayout: EditPositionStopLimitLayout)

    /**
     * Builds a child FxDealTicketParentComponent from the module instance it is given, so the
     * caller must create and fill that module first.
     */
    fun plus(fxDealTicketParentComponentModule: FxDealTicketParentComponentModule): FxDealTicketParentComponent
}
