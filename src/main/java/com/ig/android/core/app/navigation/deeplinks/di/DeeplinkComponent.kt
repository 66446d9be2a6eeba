/*
 * Dagger subcomponent under DeeplinkScope that supplies client-details bindings from two modules
 * and injects them into DeeplinkRedirectActivity.
 */
package com.ig.android.core.app.navigation.deeplinks.di

import com.ig.android.core.app.navigation.deeplinks.DeeplinkRedirectActivity
import com.ig.legacy.client.di.ClientDetailsMappingModule
import com.ig.legacy.myaccounts.di.ClientDetailsModule
import dagger.Subcomponent

@DeeplinkScope
@Subcomponent(modules = [ClientDetailsModule::class, ClientDetailsMappingModule::class])
interface DeeplinkComponent {
    fun inject(activity: DeeplinkRedirectActivity)
}
