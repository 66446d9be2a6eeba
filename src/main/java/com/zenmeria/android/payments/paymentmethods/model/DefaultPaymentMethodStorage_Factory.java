/*
 * Builds a DefaultPaymentMethodStorage from an Android Context and account info. get() resolves
 * both providers and passes them to newInstance, which calls the storage constructor, so each
 * get() yields a separate storage object. create() builds the factory from the two providers.
 */
package com.zenmeria.android.payments.paymentmethods.model;

import android.content.Context;

import com.zenmeria.android.payments.PaymentsAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPaymentMethodStorage_Factory implements Factory<DefaultPaymentMethodStorage> {
  private final Provider<Context> contextProvider;
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;
  public DefaultPaymentMethodStorage_Factory(Provider<Context> contextProvider, Provider<PaymentsAccountInfoProvider> accountInfoProvider) {
    this.contextProvider = contextProvider;
    this.accountInfoProvider = accountInfoProvider;
  }
  @Override
  public DefaultPaymentMethodStorage get() {
    // The Context is requested before the account info. A throw from the context provider means
    // the account info provider is never asked.
    return newInstance(contextProvider.get() ,accountInfoProvider.get());
  }
  public static DefaultPaymentMethodStorage_Factory create(
    Provider<Context> contextProvider,
    Provider<PaymentsAccountInfoProvider> accountInfoProvider
    ) {
    return new DefaultPaymentMethodStorage_Factory (contextProvider, accountInfoProvider);
  }


  /**
   * Lets a caller pass a Context and account info directly, without wrapping them in providers.
   */
  public static DefaultPaymentMethodStorage newInstance(Context context, PaymentsAccountInfoProvider accountInfoProvider) {
    return new DefaultPaymentMethodStorage(context,accountInfoProvider);
  }
}
