/*
 * Binds AccountUrlsRepository to a CreateAccountUrlsRepository. The repository is resolved from
 * its provider on each get() and passed to CreateAccountModule.provideUrlsRepository.
 * ResumeAccountModule binds the same type from a ResumeAccountUrlsRepository, so the module in the
 * component decides which repository AccountOpeningUrlInteractor receives. A null result from the
 * module method fails with a NullPointerException.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.createaccount.action.AccountUrlsRepository;
import com.zenmeria.onboarding.createaccount.gateway.CreateAccountUrlsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateAccountModule_ProvideUrlsRepositoryFactory
    implements Factory<AccountUrlsRepository> {
  private final CreateAccountModule module;

  private final Provider<CreateAccountUrlsRepository> repositoryProvider;

  public CreateAccountModule_ProvideUrlsRepositoryFactory(
      CreateAccountModule module,
      Provider<CreateAccountUrlsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountUrlsRepository get() {
    return provideUrlsRepository(module, repositoryProvider.get());
  }

  public static AccountUrlsRepository provideUrlsRepository(
      CreateAccountModule instance, CreateAccountUrlsRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideUrlsRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
