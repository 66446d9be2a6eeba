/*
 * Declares an empty Dagger module for CreateFxOrderTicketComponent; it adds no bindings.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module

@Module
class CreateFxOrderTicketModule
