/*
 * Fills the legacyFragmentProvider field of a StockbrokingMarketDetailsFragment through Dagger's
 * MembersInjector contract. injectMembers pulls one LegacyScreenFragmentProvider from the held
 * Provider and hands it to the static setter, which writes it straight into the fragment's field.
 */
package com.ig.android.core.dealing.deal.marketdetails.stockbroking;

import com.ig.android.core.dealing.deal.tabs.LegacyScreenFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockbrokingMarketDetailsFragment_MembersInjector
    implements MembersInjector<StockbrokingMarketDetailsFragment> {
  private final Provider<LegacyScreenFragmentProvider> legacyFragmentProviderProvider;

  public StockbrokingMarketDetailsFragment_MembersInjector(
      Provider<LegacyScreenFragmentProvider> legacyFragmentProviderProvider) {
    this.legacyFragmentProviderProvider = legacyFragmentProviderProvider;
  }

  @Override
  public void injectMembers(StockbrokingMarketDetailsFragment instance) {
    injectLegacyFragmentProvider(instance, legacyFragmentProviderProvider.get());
  }

  public static void injectLegacyFragmentProvider(
      StockbrokingMarketDetailsFragment instance, LegacyScreenFragmentProvider legacyFragmentProvider) {
    // Plain field assignment with no null check, so the field must be visible to this package, and
    // a null argument leaves it null.
    instance.legacyFragmentProvider = legacyFragmentProvider;
  }
}
