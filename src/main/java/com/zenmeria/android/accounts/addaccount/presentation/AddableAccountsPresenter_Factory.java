/*
 * Produces AddableAccountsPresenter objects that depend only on an AddableAccountsInteractor taken
 * from a provider.
 */
package com.zenmeria.android.accounts.addaccount.presentation;

import com.zenmeria.android.accounts.addaccount.AddableAccountsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddableAccountsPresenter_Factory implements Factory<AddableAccountsPresenter> {
  private final Provider<AddableAccountsInteractor> addableAccountsInteractorProvider;

  public AddableAccountsPresenter_Factory(
      Provider<AddableAccountsInteractor> addableAccountsInteractorProvider) {
    this.addableAccountsInteractorProvider = addableAccountsInteractorProvider;
  }

  @Override
  public AddableAccountsPresenter get() {
    // The interactor is fetched anew on every call, and a new presenter is returned each time.
    return newInstance(addableAccountsInteractorProvider.get());
  }

  public static AddableAccountsPresenter newInstance(
      AddableAccountsInteractor addableAccountsInteractor) {
    return new AddableAccountsPresenter(addableAccountsInteractor);
  }
}
