/*
 * Supplies PayPalDepositDeepLinkController objects, which need no dependencies: getInstance
 * returns one shared factory, while each get or create call builds a new controller.
 */
package com.zenmeria.android.payments.paypal.deposit;

import dagger.internal.Factory;

public final class PayPalDepositDeepLinkController_Factory implements Factory<PayPalDepositDeepLinkController> {
    public static PayPalDepositDeepLinkController_Factory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static PayPalDepositDeepLinkController create() {
        return new PayPalDepositDeepLinkController();
    }

    @Override
    public PayPalDepositDeepLinkController get() {
        return create();
    }

    /**
     * INSTANCE is created when getInstance first loads this holder class, and the JVM runs that
     * initialization only once.
     */
    private static final class SingletonHolder {
        private static final PayPalDepositDeepLinkController_Factory INSTANCE = new PayPalDepositDeepLinkController_Factory();
    }
}
