/*
 * Builds PendingRequirementsInteractor objects for Dagger from three dependencies: the
 * requirements repository, the continuation storage and the account info provider. The factory
 * holds only Providers, set once by the constructor or by create. Each get call pulls a value from
 * all three before delegating to newInstance. The Provider bindings, not this class, decide
 * whether those values are singletons or new objects.
 */
package com.zenmeria.onboarding.pendingrequirements.model;

import com.zenmeria.onboarding.OnboardingAccountInfoProvider;
import com.zenmeria.onboarding.pendingrequirements.PendingRequirementsContinuationStorage;
import com.zenmeria.onboarding.pendingrequirements.gateway.PendingRequirementsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingRequirementsInteractor_Factory implements Factory<PendingRequirementsInteractor> {
  private final Provider<PendingRequirementsRepository> repositoryProvider;

  private final Provider<PendingRequirementsContinuationStorage> continuationStorageProvider;

  private final Provider<OnboardingAccountInfoProvider> accountInfoProvider;

  public PendingRequirementsInteractor_Factory(
      Provider<PendingRequirementsRepository> repositoryProvider,
      Provider<PendingRequirementsContinuationStorage> continuationStorageProvider,
      Provider<OnboardingAccountInfoProvider> accountInfoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.continuationStorageProvider = continuationStorageProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public PendingRequirementsInteractor get() {
    // Each provider is read once per call, in the order repository, continuation storage, account
    // info. This is also the parameter order of the interactor constructor.
    return newInstance(repositoryProvider.get(), continuationStorageProvider.get(), accountInfoProvider.get());
  }

  public static PendingRequirementsInteractor_Factory create(
      Provider<PendingRequirementsRepository> repositoryProvider,
      Provider<PendingRequirementsContinuationStorage> continuationStorageProvider,
      Provider<OnboardingAccountInfoProvider> accountInfoProvider) {
    // create is a static alias for the constructor and does no other work.
    return new PendingRequirementsInteractor_Factory(repositoryProvider, continuationStorageProvider, accountInfoProvider);
  }

  public static PendingRequirementsInteractor newInstance(
      PendingRequirementsRepository repository,
      PendingRequirementsContinuationStorage continuationStorage,
      OnboardingAccountInfoProvider accountInfoProvider) {
    return new PendingRequirementsInteractor(repository, continuationStorage, accountInfoProvider);
  }
}
