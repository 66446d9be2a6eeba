/*
 * Supplies UpgradeToProfessionalBarLabelProvider objects to Dagger. Each get() call reads a
 * StringResolver and a ProfessionalStatusUpgradeTextResProvider from the stored providers and
 * passes them to the constructor via newInstance. It has no static create method, so it is built
 * with its public constructor.
 */
package com.zenmeria.onboarding.professionalstatus.model;

import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeTextResProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeToProfessionalBarLabelProvider_Factory implements Factory<UpgradeToProfessionalBarLabelProvider> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ProfessionalStatusUpgradeTextResProvider> textResProvider;

  public UpgradeToProfessionalBarLabelProvider_Factory(
      Provider<StringResolver> stringResolverProvider,
      Provider<ProfessionalStatusUpgradeTextResProvider> textResProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.textResProvider = textResProvider;
  }

  @Override
  public UpgradeToProfessionalBarLabelProvider get() {
    return newInstance(stringResolverProvider.get(), textResProvider.get());
  }

  public static UpgradeToProfessionalBarLabelProvider newInstance(StringResolver stringResolver,
      ProfessionalStatusUpgradeTextResProvider textResProvider) {
    // Calling newInstance with ready values builds a label provider without going through either
    // provider.
    return new UpgradeToProfessionalBarLabelProvider(stringResolver, textResProvider);
  }
}
