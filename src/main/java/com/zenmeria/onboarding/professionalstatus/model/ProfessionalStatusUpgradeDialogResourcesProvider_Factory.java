/*
 * Supplies ProfessionalStatusUpgradeDialogResourcesProvider objects to Dagger. On each get() call
 * it reads a StringResolver and a ContactDetailsProvider from two stored providers and hands both
 * to the constructor through newInstance. There is no static create method here, so the factory is
 * built through its public constructor.
 */
package com.zenmeria.onboarding.professionalstatus.model;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeDialogResourcesProvider_Factory implements Factory<ProfessionalStatusUpgradeDialogResourcesProvider> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  public ProfessionalStatusUpgradeDialogResourcesProvider_Factory(
      Provider<StringResolver> stringResolverProvider,
      Provider<ContactDetailsProvider> contactDetailsProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.contactDetailsProvider = contactDetailsProvider;
  }

  @Override
  public ProfessionalStatusUpgradeDialogResourcesProvider get() {
    // Java evaluates arguments left to right, so the string resolver provider is queried before
    // the contact details one. If the first throws, the second is never asked.
    return newInstance(stringResolverProvider.get(), contactDetailsProvider.get());
  }

  public static ProfessionalStatusUpgradeDialogResourcesProvider newInstance(
      StringResolver stringResolver, ContactDetailsProvider contactDetailsProvider) {
    return new ProfessionalStatusUpgradeDialogResourcesProvider(stringResolver, contactDetailsProvider);
  }
}
