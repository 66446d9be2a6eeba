/*
 * Dagger factory for AccountInfoSubscriptionProvider. It holds MyAccountsModule and a provider of
 * the plain AccountInfoSubscription, and get() passes that subscription through the module
 * unchanged. The static create method is equivalent to the constructor. The static provide method
 * performs the same pass-through with a subscription the caller already has.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.model.AccountInfoSubscription;
import com.ig.legacy.myaccounts.model.AccountInfoSubscriptionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideAccountInfoSubscriptionProviderFactory implements Factory<AccountInfoSubscriptionProvider> {
  private final MyAccountsModule module;

  /**
   * Supplies the plain, unqualified subscription, so the idle subscription built in
   * MyAccountsModule never reaches this factory.
   */
  private final Provider<AccountInfoSubscription> activeAccountInfoSubscriptionProvider;

  public MyAccountsModule_ProvideAccountInfoSubscriptionProviderFactory(MyAccountsModule module,
      Provider<AccountInfoSubscription> activeAccountInfoSubscriptionProvider) {
    this.module = module;
    this.activeAccountInfoSubscriptionProvider = activeAccountInfoSubscriptionProvider;
  }

  @Override
  public AccountInfoSubscriptionProvider get() {
    // Reads the provider on every call and caches nothing, so any sharing of the subscription
    // comes from its own binding.
    return provideAccountInfoSubscriptionProvider(module, activeAccountInfoSubscriptionProvider.get());
  }

  /**
   * Builds a factory from the same two arguments as the constructor; it performs no checks and
   * does not resolve the provider.
   */
  public static MyAccountsModule_ProvideAccountInfoSubscriptionProviderFactory create(
      MyAccountsModule module,
      Provider<AccountInfoSubscription> activeAccountInfoSubscriptionProvider) {
    return new MyAccountsModule_ProvideAccountInfoSubscriptionProviderFactory(module, activeAccountInfoSubscriptionProvider);
  }

  public static AccountInfoSubscriptionProvider provideAccountInfoSubscriptionProvider(
      MyAccountsModule instance, AccountInfoSubscription activeAccountInfoSubscription) {
    // The module method is non-nullable, so a null subscription throws a NullPointerException with
    // this message instead of being returned.
    return Preconditions.checkNotNull(instance.provideAccountInfoSubscriptionProvider(activeAccountInfoSubscription), "Cannot return null from a non-@Nullable @Provides method");
  }
}
