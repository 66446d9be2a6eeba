package com.ig.android.core.dealing.deal.marketdetails.stockbroking;

import com.ig.android.core.dealing.deal.tabs.LegacyScreenFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockbrokingMarketDetailsFragment_MembersInjector
    implements MembersInjector<StockbrokingMarketDetailsFragment> {
  /**
   * The provider passed in is never stored, so this injector never calls
   * injectLegacyScreenProvider on its own; only the static method sets the field.
   */
  public StockbrokingMarketDetailsFragment_MembersInjector(
      Provider<LegacyScreenFragmentProvider> legacyFragmentProvider) {}

  public static void injectLegacyScreenProvider(
      StockbrokingMarketDetailsFragment instance, LegacyScreenFragmentProvider legacyFragmentProvider) {
    // Plain field write: a null argument leaves the fragment with a null legacyFragmentProvider.
    instance.legacyFragmentProvider = legacyFragmentProvider;
  }
}
