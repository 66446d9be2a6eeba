/*
 * Sets the legacyFragmentProvider field on an existing LegacyScreenWrapperFragment. injectMembers
 * resolves the provider each time it is called, and the static method lets the value be assigned
 * without a provider.
 */
package com.ig.android.core.dealing.deal.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyScreenWrapperFragment_MembersInjector implements MembersInjector<LegacyScreenWrapperFragment> {
  private final Provider<LegacyScreenFragmentProvider> legacyFragmentProvider;

  public LegacyScreenWrapperFragment_MembersInjector(
      Provider<LegacyScreenFragmentProvider> legacyFragmentProvider) {
    this.legacyFragmentProvider = legacyFragmentProvider;
  }

  @Override
  public void injectMembers(LegacyScreenWrapperFragment instance) {
    injectLegacyFragmentProvider(instance, legacyFragmentProvider.get());
  }

  public static void injectLegacyFragmentProvider(LegacyScreenWrapperFragment instance,
      LegacyScreenFragmentProvider legacyFragmentProvider) {
    // A plain field write with no null check.
    instance.legacyFragmentProvider = legacyFragmentProvider;
  }
}
