/*
 * Builds a CreateKnockoutPositionTicketComponent from the given
 * CreateKnockoutPositionTicketModule, the entry point for creating a knockout-position ticket.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.di.tickets.CreateKnockoutPositionTicketComponent
import com.ig.android.core.dealing.di.tickets.CreateKnockoutPositionTicketModule

interface CreateKnockoutPositionInjector {

    fun createKnockoutPositionTicketComponent(module: CreateKnockoutPositionTicketModule): CreateKnockoutPositionTicketComponent
}
