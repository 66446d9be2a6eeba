/*
 * Declares no bindings; it adds nothing to AlertTabComponent's graph.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module

@Module
class AlertTabModule
