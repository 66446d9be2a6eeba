/*
 * Builds RenameAccountPresenter instances for the Dagger graph. get pulls a value from each of the
 * three providers on every call and passes them in constructor order to a new presenter. Each get
 * therefore yields a distinct presenter unless a caller caches it.
 */
package com.ig.legacy.myaccounts.presentation;

import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.myaccounts.action.RenameAccountInteractor;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameAccountPresenter_Factory implements Factory<RenameAccountPresenter> {
  private final Provider<RenameAccountInteractor> renameAccountInteractorProvider;

  private final Provider<StreamingAccountsListInteractor> streamingAccountsListInteractorProvider;

  private final Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider;

  public RenameAccountPresenter_Factory(
      Provider<RenameAccountInteractor> renameAccountInteractorProvider,
      Provider<StreamingAccountsListInteractor> streamingAccountsListInteractorProvider,
      Provider<LegacyAccountInfoProvider> legacyAccountInfoProvider) {
    this.renameAccountInteractorProvider = renameAccountInteractorProvider;
    this.streamingAccountsListInteractorProvider = streamingAccountsListInteractorProvider;
    this.legacyAccountInfoProvider = legacyAccountInfoProvider;
  }

  @Override
  public RenameAccountPresenter get() {
    return newInstance(renameAccountInteractorProvider.get(), streamingAccountsListInteractorProvider.get(), legacyAccountInfoProvider.get());
  }

  /**
   * Static entry point that builds a presenter from instances already in hand; it can reach the
   * package-private constructor because it sits in the same package.
   */
  public static RenameAccountPresenter newInstance(RenameAccountInteractor renameAccountInteractor,
      StreamingAccountsListInteractor streamingAccountsListInteractor,
      LegacyAccountInfoProvider legacyAccountInfoProvider) {
    return new RenameAccountPresenter(renameAccountInteractor, streamingAccountsListInteractor, legacyAccountInfoProvider);
  }
}
