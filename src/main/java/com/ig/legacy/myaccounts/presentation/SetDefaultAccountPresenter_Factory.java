/*
 * Builds a SetDefaultAccountPresenter for Dagger from three providers: the default-account
 * interactor, the streaming accounts-list interactor and the contact details provider. get() asks
 * each provider for an instance and hands all three to newInstance, which calls the presenter
 * constructor. newInstance can also be called directly when the three dependencies are already at
 * hand.
 */
package com.ig.legacy.myaccounts.presentation;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.legacy.myaccounts.action.SetDefaultAccountInteractor;
import com.ig.legacy.myaccounts.action.StreamingAccountsListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDefaultAccountPresenter_Factory implements Factory<SetDefaultAccountPresenter> {
  private final Provider<SetDefaultAccountInteractor> interactorProvider;

  private final Provider<StreamingAccountsListInteractor> listInteractorProvider;

  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  public SetDefaultAccountPresenter_Factory(
      Provider<SetDefaultAccountInteractor> interactorProvider,
      Provider<StreamingAccountsListInteractor> listInteractorProvider,
      Provider<ContactDetailsProvider> contactDetailsProvider) {
    this.interactorProvider = interactorProvider;
    this.listInteractorProvider = listInteractorProvider;
    this.contactDetailsProvider = contactDetailsProvider;
  }

  @Override
  public SetDefaultAccountPresenter get() {
    // Every call builds a new presenter. Whether the three dependencies are shared across calls or
    // freshly built depends on how each Provider is scoped.
    return newInstance(
        interactorProvider.get(), listInteractorProvider.get(), contactDetailsProvider.get());
  }

  public static SetDefaultAccountPresenter newInstance(
      SetDefaultAccountInteractor interactor,
      StreamingAccountsListInteractor listInteractor,
      ContactDetailsProvider contactDetailsProvider) {
    return new SetDefaultAccountPresenter(interactor, listInteractor, contactDetailsProvider);
  }
}
