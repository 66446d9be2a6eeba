/*
 * Dagger subcomponent under RestrictedAccountScope with CustomerAgreementsModule; its two inject
 * methods fill the @Inject fields of the restricted-account fragment and the customer agreements
 * activity.
 */
package com.zenmeria.onboarding.restrictedaccount.di

import com.zenmeria.onboarding.customeragreements.di.CustomerAgreementsModule
import com.zenmeria.onboarding.customeragreements.presentation.CustomerAgreementsActivity
import com.zenmeria.onboarding.restrictedaccount.RestrictedAccountFragment
import dagger.Subcomponent

/**
 * The restricted-account bar and the customer agreements it leads to.
 */
@RestrictedAccountScope
@Subcomponent(modules = [CustomerAgreementsModule::class])
interface RestrictedAccountComponent {
    fun inject(fragment: RestrictedAccountFragment)
    fun inject(activity: CustomerAgreementsActivity)
}
