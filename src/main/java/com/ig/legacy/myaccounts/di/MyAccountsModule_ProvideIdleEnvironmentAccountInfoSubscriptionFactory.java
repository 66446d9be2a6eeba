/*
 * Supplies the idle-environment AccountInfoSubscription, built from an RxStreamerClient. get()
 * resolves the client from its provider, and the static helper passes it to the module's
 * provideIdleEnvironmentAccountInfoSubscription. The subscription it yields is the type that the
 * idle-environment AccountDetailsInfoMapper factory in this package takes as input.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.ig.legacy.myaccounts.model.AccountInfoSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideIdleEnvironmentAccountInfoSubscriptionFactory
    implements Factory<AccountInfoSubscription> {
  private final MyAccountsModule module;

  private final Provider<RxStreamerClient> rxStreamerClientProvider;

  public MyAccountsModule_ProvideIdleEnvironmentAccountInfoSubscriptionFactory(
      MyAccountsModule module, Provider<RxStreamerClient> rxStreamerClientProvider) {
    this.module = module;
    this.rxStreamerClientProvider = rxStreamerClientProvider;
  }

  @Override
  public AccountInfoSubscription get() {
    // Each call resolves the client and calls the module again; nothing is cached in this class.
    return provideIdleEnvironmentAccountInfoSubscription(
        module, rxStreamerClientProvider.get());
  }

  /**
   * Stores the module and the client provider; the client is not requested until get() runs.
   */
  public static MyAccountsModule_ProvideIdleEnvironmentAccountInfoSubscriptionFactory create(
      MyAccountsModule module, Provider<RxStreamerClient> rxStreamerClientProvider) {
    return new MyAccountsModule_ProvideIdleEnvironmentAccountInfoSubscriptionFactory(
        module, rxStreamerClientProvider);
  }

  /**
   * Null from provideIdleEnvironmentAccountInfoSubscription fails immediately with a NullPointerException.
   */
  public static AccountInfoSubscription provideIdleEnvironmentAccountInfoSubscription(
      MyAccountsModule instance, RxStreamerClient rxStreamerClient) {
    return Preconditions.checkNotNull(
        instance.provideIdleEnvironmentAccountInfoSubscription(rxStreamerClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
