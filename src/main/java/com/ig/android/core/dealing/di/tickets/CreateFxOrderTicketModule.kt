package com.ig.android.core.dealing.di.tickets

/**
 * Has no bindings, so everything for FX orders comes from the common order module.
 */
class CreateFxOrderTicketModule
