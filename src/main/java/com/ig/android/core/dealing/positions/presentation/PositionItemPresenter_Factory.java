/*
 * Assembles a PositionItemPresenter from four dependencies: a StringResolver, the
 * DealingConfiguration, a StopAndLimitFormatter and a DealingAccountInfoProvider. Each dependency
 * sits behind its own Provider until get() runs. get() then resolves all four and passes them
 * through newInstance to the presenter's constructor. The static create and newInstance methods
 * mirror the instance path, one taking Providers and one taking resolved objects.
 */
package com.ig.android.core.dealing.positions.presentation;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.StopAndLimitFormatter;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionItemPresenter_Factory implements Factory<PositionItemPresenter> {
  private final Provider<StringResolver> resolverProvider;

  private final Provider<DealingConfiguration> configurationProvider;

  private final Provider<StopAndLimitFormatter> formatterProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public PositionItemPresenter_Factory(Provider<StringResolver> resolverProvider, Provider<DealingConfiguration> configurationProvider, Provider<StopAndLimitFormatter> formatterProvider, Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.resolverProvider = resolverProvider;
    this.configurationProvider = configurationProvider;
    this.formatterProvider = formatterProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public PositionItemPresenter get() {
    // Resolution order is resolver, configuration, formatter, then account info, and every call
    // produces a new presenter whatever the providers themselves return.
    return newInstance(resolverProvider.get(), configurationProvider.get(), formatterProvider.get(), accountInfoProvider.get());
  }

  public static PositionItemPresenter_Factory create(Provider<StringResolver> resolverProvider, Provider<DealingConfiguration> configurationProvider, Provider<StopAndLimitFormatter> formatterProvider, Provider<DealingAccountInfoProvider> accountInfoProvider) {
    return new PositionItemPresenter_Factory(resolverProvider, configurationProvider, formatterProvider, accountInfoProvider);
  }

  /**
   * Callers that already hold the four dependencies can build a presenter here without going
   * through Providers.
   */
  public static PositionItemPresenter newInstance(StringResolver resolver, DealingConfiguration configuration, StopAndLimitFormatter formatter, DealingAccountInfoProvider accountInfoProvider) {
    return new PositionItemPresenter(resolver, configuration, formatter, accountInfoProvider);
  }
}
