/*
 * Supplies a Kotlin Function1 that maps a Context to an Intent, built by the ConfiguratorsModule
 * from a BottomNavigationEnabledProvider and an AccountInfoProvider. get() resolves both
 * dependencies from their providers, passes them to provideDepositIntent, and null-checks the
 * returned function. Callers then invoke that function with a Context to obtain the Intent.
 */
package com.ig.android.core.app.di;

import android.content.Context;
import android.content.Intent;

import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider;
import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class ConfiguratorsModule_ProvideDepositIntentFactory implements Factory<Function1<Context, Intent>> {
  private final ConfiguratorsModule module;

  /**
   * A provider is held rather than an instance, so the value is looked up each time get() runs.
   */
  private final Provider<BottomNavigationEnabledProvider> bottomNavigationProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  public ConfiguratorsModule_ProvideDepositIntentFactory(
      ConfiguratorsModule module,
      Provider<BottomNavigationEnabledProvider> bottomNavigationProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    this.module = module;
    this.bottomNavigationProvider = bottomNavigationProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  public static ConfiguratorsModule_ProvideDepositIntentFactory create(
      ConfiguratorsModule module,
      Provider<BottomNavigationEnabledProvider> bottomNavigationProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    return new ConfiguratorsModule_ProvideDepositIntentFactory(module, bottomNavigationProvider, accountInfoProvider);
  }

  public static Function1<Context, Intent> provideDepositIntent(
      ConfiguratorsModule instance, BottomNavigationEnabledProvider bottomNavigationProvider,
      AccountInfoProvider accountInfoProvider) {
    // A null function from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDepositIntent(bottomNavigationProvider, accountInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Function1<Context, Intent> get() {
    // Arguments are evaluated left to right, so the bottom-navigation dependency is fetched before
    // the account info dependency on each call. A new function is requested from the module every
    // time.
    return provideDepositIntent(module, bottomNavigationProvider.get(), accountInfoProvider.get());
  }
}
