/*
 * Builds the idle-environment AccountDetailsInfoMapper from an AccountInfoSubscription, a
 * MyAccountsListCardBinderFactory, a LegacyAccountInfoProvider and a MyAccountInfoFormatter. These
 * are held as providers and resolved only when get() runs. The static helper then passes them to
 * the module's provideIdleEnvironmentAccountDetailsInfoMapper and throws a NullPointerException if
 * it returns null. The subscription it takes is the type the idle-environment subscription factory
 * in this package produces, and both list interactor factories here take the mapper it yields as
 * input.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.myaccounts.model.AccountDetailsInfoMapper;
import com.ig.legacy.myaccounts.model.AccountInfoSubscription;
import com.ig.legacy.myaccounts.model.MyAccountInfoFormatter;
import com.ig.legacy.myaccounts.presentation.binder.MyAccountsListCardBinderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideIdleEnvironmentAccountDetailsInfoMapperFactory
    implements Factory<AccountDetailsInfoMapper> {
  /**
   * The same module instance serves every get() call for this factory's lifetime.
   */
  private final MyAccountsModule module;

  /**
   * Resolved on each get(); this class does not keep the subscription between calls.
   */
  private final Provider<AccountInfoSubscription> accountInfoSubscriptionProvider;

  /**
   * Requested as the concrete MyAccountsListCardBinderFactory, the same type that the
   * AccountsListCardBinderFactory factory in this package passes through the module.
   */
  private final Provider<MyAccountsListCardBinderFactory> binderFactoryProvider;

  private final Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider;

  private final Provider<MyAccountInfoFormatter> myAccountInfoFormatterProvider;

  public MyAccountsModule_ProvideIdleEnvironmentAccountDetailsInfoMapperFactory(
      MyAccountsModule module,
      Provider<AccountInfoSubscription> accountInfoSubscriptionProvider,
      Provider<MyAccountsListCardBinderFactory> binderFactoryProvider,
      Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider,
      Provider<MyAccountInfoFormatter> myAccountInfoFormatterProvider) {
    this.module = module;
    this.accountInfoSubscriptionProvider = accountInfoSubscriptionProvider;
    this.binderFactoryProvider = binderFactoryProvider;
    this.legacyAccountInfoProvider = legacyAccountInfoProvider;
    this.myAccountInfoFormatterProvider = myAccountInfoFormatterProvider;
  }

  /**
   * If a provider throws, the providers after it in the argument list are not called and the
   * module is never reached.
   */
  @Override
  public AccountDetailsInfoMapper get() {
    // Arguments are passed positionally in the same order as provideIdleEnvironmentAccountDetailsInfoMapper
    // declares them; changing that order in the module means updating this call and the static
    // helper together.
    return provideIdleEnvironmentAccountDetailsInfoMapper(
        module,
        accountInfoSubscriptionProvider.get(),
        binderFactoryProvider.get(),
        legacyAccountInfoProvider.get(),
        myAccountInfoFormatterProvider.get());
  }

  /**
   * Only records the references.
   */
  public static MyAccountsModule_ProvideIdleEnvironmentAccountDetailsInfoMapperFactory create(
      MyAccountsModule module,
      Provider<AccountInfoSubscription> accountInfoSubscriptionProvider,
      Provider<MyAccountsListCardBinderFactory> binderFactoryProvider,
      Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider,
      Provider<MyAccountInfoFormatter> myAccountInfoFormatterProvider) {
    return new MyAccountsModule_ProvideIdleEnvironmentAccountDetailsInfoMapperFactory(
        module,
        accountInfoSubscriptionProvider,
        binderFactoryProvider,
        legacyAccountInfoProvider,
        myAccountInfoFormatterProvider);
  }

  /**
   * The four arguments are forwarded without null checks; only the module's result is checked.
   */
  public static AccountDetailsInfoMapper provideIdleEnvironmentAccountDetailsInfoMapper(
      MyAccountsModule instance,
      AccountInfoSubscription accountInfoSubscription,
      MyAccountsListCardBinderFactory binderFactory,
      LegacyAccountInfoProvider legacyAccountInfoProvider,
      MyAccountInfoFormatter myAccountInfoFormatter) {
    return Preconditions.checkNotNull(
        instance.provideIdleEnvironmentAccountDetailsInfoMapper(
            accountInfoSubscription, binderFactory, legacyAccountInfoProvider, myAccountInfoFormatter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
