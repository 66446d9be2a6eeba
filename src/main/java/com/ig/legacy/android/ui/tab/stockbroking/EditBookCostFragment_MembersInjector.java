/*
 * A Dagger members injector that fills EditBookCostFragment's presenter field. injectMembers
 * obtains a presenter from the provider on each call and passes it to the static injectPresenter.
 * Callers that already hold a presenter can also use injectPresenter directly.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditBookCostFragment_MembersInjector implements MembersInjector<EditBookCostFragment> {
  private final Provider<EditBookCostPresenter> presenterProvider;


  public EditBookCostFragment_MembersInjector(Provider<EditBookCostPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditBookCostFragment> create(Provider<EditBookCostPresenter> presenterProvider) {
    return new EditBookCostFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditBookCostFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditBookCostFragment instance, EditBookCostPresenter presenter) {
    instance.presenter = presenter;
  }
}
