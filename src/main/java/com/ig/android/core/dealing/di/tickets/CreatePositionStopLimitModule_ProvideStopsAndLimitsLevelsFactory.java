/*
 * Builds a CreatePositionStopsAndLimitsLevels by passing the module two providers, one for the
 * forex level type and one for the non-forex type, plus a resolved DealingAccountInfoProvider. The
 * constructor stores the module and the three providers. Each get() resolves the account-info
 * provider and routes everything through the static method, which calls the module and rejects a
 * null result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.create.CreatePositionStopsAndLimitsLevels;
import com.ig.android.core.dealing.deal.create.ForexCreatePositionStopsAndLimitsLevels;
import com.ig.android.core.dealing.deal.create.NonForexCreatePositionStopsAndLimitsLevels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePositionStopLimitModule_ProvideStopsAndLimitsLevelsFactory implements Factory<CreatePositionStopsAndLimitsLevels> {
  private final CreatePositionStopLimitModule module;

  /**
   * Kept as a Provider and passed on unresolved, so this factory never creates a forex levels
   * instance itself.
   */
  private final Provider<ForexCreatePositionStopsAndLimitsLevels> forexLevelsProvider;

  private final Provider<NonForexCreatePositionStopsAndLimitsLevels> nonForexLevelsProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public CreatePositionStopLimitModule_ProvideStopsAndLimitsLevelsFactory(
      CreatePositionStopLimitModule module,
      Provider<ForexCreatePositionStopsAndLimitsLevels> forexLevelsProvider,
      Provider<NonForexCreatePositionStopsAndLimitsLevels> nonForexLevelsProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.module = module;
    this.forexLevelsProvider = forexLevelsProvider;
    this.nonForexLevelsProvider = nonForexLevelsProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  /**
   * Static entry point that works without a factory instance. The parameters are mixed: the two
   * level types stay as providers, but the account info arrives as an instance.
   */
  public static CreatePositionStopsAndLimitsLevels provideStopsAndLimitsLevels(
      CreatePositionStopLimitModule module,
      Provider<ForexCreatePositionStopsAndLimitsLevels> forexLevelsProvider,
      Provider<NonForexCreatePositionStopsAndLimitsLevels> nonForexLevelsProvider,
      DealingAccountInfoProvider accountInfoProvider) {
    CreatePositionStopsAndLimitsLevels provided = module.provideStopsAndLimitsLevels(forexLevelsProvider, nonForexLevelsProvider, accountInfoProvider);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public CreatePositionStopsAndLimitsLevels get() {
    // Only accountInfoProvider is resolved here, once per call; the forex and non-forex providers
    // are forwarded as they are.
    return provideStopsAndLimitsLevels(module, forexLevelsProvider, nonForexLevelsProvider, accountInfoProvider.get());
  }
}
