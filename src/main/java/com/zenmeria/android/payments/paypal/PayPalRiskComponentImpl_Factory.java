/*
 * Supplies PayPalRiskComponentImpl objects built from an Android Context, a RiskComponent and a
 * BuildConfigWrapper. Each dependency has its own Provider, stored by the constructor or by
 * create. get fetches all three in that order and passes them to newInstance, which hands them to
 * the PayPalRiskComponentImpl constructor unchanged.
 */
package com.zenmeria.android.payments.paypal;

import android.content.Context;

import com.ig.android.core.base.BuildConfigWrapper;
import com.paypal.android.lib.riskcomponent.RiskComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPalRiskComponentImpl_Factory implements Factory<PayPalRiskComponentImpl> {

    private final Provider<Context> contextProvider;

    private final Provider<RiskComponent> componentProvider;

    private final Provider<BuildConfigWrapper> wrapperProvider;

    public PayPalRiskComponentImpl_Factory(Provider<Context> contextProvider,
            Provider<RiskComponent> componentProvider,
            Provider<BuildConfigWrapper> wrapperProvider) {
        this.contextProvider = contextProvider;
        this.componentProvider = componentProvider;
        this.wrapperProvider = wrapperProvider;
    }

    /**
     * Arguments map by position: the third provider, payPalRiskComponentImplProvider, is the
     * BuildConfigWrapper source and becomes wrapperProvider.
     */
    public static PayPalRiskComponentImpl_Factory create(Provider<Context> contextProvider,
            Provider<RiskComponent> componentProvider,
            Provider<BuildConfigWrapper> payPalRiskComponentImplProvider) {

        return new PayPalRiskComponentImpl_Factory(
                contextProvider, componentProvider, payPalRiskComponentImplProvider);
    }

    public static PayPalRiskComponentImpl newInstance(Context context,
            RiskComponent component, BuildConfigWrapper buildConfigWrapper) {

        return new PayPalRiskComponentImpl(context, component, buildConfigWrapper);
    }

    @Override
    public PayPalRiskComponentImpl get() {

        // The context is fetched first, then the component, then the wrapper, following Java's
        // left-to-right argument evaluation.
        return newInstance(contextProvider.get(), componentProvider.get(), wrapperProvider.get());
    }
}
