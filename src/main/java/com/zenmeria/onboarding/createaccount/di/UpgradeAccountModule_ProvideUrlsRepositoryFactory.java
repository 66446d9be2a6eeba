/*
 * Binds the AccountUrlsRepository type to an UpgradeAccountUrlsRepository by asking
 * UpgradeAccountModule to expose the concrete repository under the interface type. get() first
 * resolves the repository from its provider and then hands it to the module through the static
 * provide method.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.createaccount.action.AccountUrlsRepository;
import com.zenmeria.onboarding.createaccount.gateway.UpgradeAccountUrlsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeAccountModule_ProvideUrlsRepositoryFactory implements Factory<AccountUrlsRepository> {
  private final UpgradeAccountModule module;

  private final Provider<UpgradeAccountUrlsRepository> repositoryProvider;

  public UpgradeAccountModule_ProvideUrlsRepositoryFactory(UpgradeAccountModule module,
      Provider<UpgradeAccountUrlsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountUrlsRepository get() {
    // The repository is resolved before the module is called, so a failure while building it
    // surfaces before any module code runs.
    return provideUrlsRepository(module, repositoryProvider.get());
  }

  /**
   * The module's result is null-checked; returning null from provideUrlsRepository throws
   * at injection time.
   */
  public static AccountUrlsRepository provideUrlsRepository(UpgradeAccountModule instance,
      UpgradeAccountUrlsRepository repository) {
    return Preconditions.checkNotNull(instance.provideUrlsRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
