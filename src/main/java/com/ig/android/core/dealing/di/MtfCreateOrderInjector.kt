/*
 * Extends MtfDealInjector with one accessor that returns an MtfCreateOrderTicketComponent.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.di.tickets.MtfCreateOrderTicketComponent

interface MtfCreateOrderInjector : MtfDealInjector {

    fun getMtfCreateOrderTicketComponent(): MtfCreateOrderTicketComponent
}
