/*
 * Supplies PayPalDepositDeepLinkMapper objects, which take no dependencies. get and the static
 * create each construct a new mapper, so callers can use either path and get the same result.
 */
package com.zenmeria.android.payments.paypal.deposit;

import dagger.internal.Factory;

public final class PayPalDepositDeepLinkMapper_Factory implements Factory<PayPalDepositDeepLinkMapper> {
    public static PayPalDepositDeepLinkMapper create() {
        return new PayPalDepositDeepLinkMapper();
    }

    @Override
    public PayPalDepositDeepLinkMapper get() {
        return create();
    }

    private static final class SingletonHolder {
        static {
            new PayPalDepositDeepLinkMapper_Factory();
        }
    }
}
