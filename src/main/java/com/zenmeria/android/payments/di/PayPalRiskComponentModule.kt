/*
 * Exposes the PayPal library's RiskComponent instance to Dagger, cached once per ApplicationScope
 * component.
 */
package com.zenmeria.android.payments.di

import com.ig.android.core.base.ApplicationScope
import com.paypal.android.lib.riskcomponent.RiskComponent

import dagger.Module
import dagger.Provides

@Module
class PayPalRiskComponentModule {

    @ApplicationScope
    @Provides
    fun provideRiskComponent(): RiskComponent {
        return RiskComponent.getInstance()
    }

}
