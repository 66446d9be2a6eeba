/*
 * Builds AccountItemPresenter objects from an InboxInteractor and a StringResolver. Besides the
 * instance method get(), it offers create() to wrap two providers in a new factory and
 * newInstance() to construct a presenter from ready values.
 */
package com.zenmeria.android.accounts.account.presentation;

import com.ig.android.core.inbox.InboxInteractor;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountItemPresenter_Factory implements Factory<AccountItemPresenter> {
  private final Provider<InboxInteractor> interactorProvider;

  private final Provider<StringResolver> resolverProvider;

  public AccountItemPresenter_Factory(Provider<InboxInteractor> interactorProvider,
      Provider<StringResolver> resolverProvider) {
    this.interactorProvider = interactorProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public AccountItemPresenter get() {
    // Each call resolves both providers and constructs a new presenter.
    return newInstance(interactorProvider.get(), resolverProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static AccountItemPresenter_Factory create(Provider<InboxInteractor> interactorProvider,
      Provider<StringResolver> resolverProvider) {
    return new AccountItemPresenter_Factory(interactorProvider, resolverProvider);
  }

  public static AccountItemPresenter newInstance(InboxInteractor interactor,
      StringResolver resolver) {
    return new AccountItemPresenter(interactor, resolver);
  }
}
