/*
 * Binds AccountUrlsRepository to a ResumeAccountUrlsRepository through
 * ResumeAccountModule.provideUrlsRepository, resolving the repository from its provider on every
 * get(). CreateAccountModule binds the same type from a CreateAccountUrlsRepository, so the module
 * placed in the component decides which repository the users of AccountUrlsRepository see. A null
 * result throws a NullPointerException with the quoted message.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.createaccount.action.AccountUrlsRepository;
import com.zenmeria.onboarding.createaccount.gateway.ResumeAccountUrlsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResumeAccountModule_ProvideUrlsRepositoryFactory
    implements Factory<AccountUrlsRepository> {
  private final ResumeAccountModule module;

  private final Provider<ResumeAccountUrlsRepository> repositoryProvider;

  public ResumeAccountModule_ProvideUrlsRepositoryFactory(
      ResumeAccountModule module,
      Provider<ResumeAccountUrlsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountUrlsRepository get() {
    return provideUrlsRepository(module, repositoryProvider.get());
  }

  public static AccountUrlsRepository provideUrlsRepository(
      ResumeAccountModule instance, ResumeAccountUrlsRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideUrlsRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
