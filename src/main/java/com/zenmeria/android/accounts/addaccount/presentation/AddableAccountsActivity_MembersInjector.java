/*
 * Fills the adapter and presenter fields of an AddableAccountsActivity that already exists,
 * instead of building the activity. injectMembers sets both fields from providers. The static
 * injectAdapter and injectPresenter each set one field from a value the caller already holds.
 */
package com.zenmeria.android.accounts.addaccount.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddableAccountsActivity_MembersInjector implements MembersInjector<AddableAccountsActivity> {
  private final Provider<AddableAccountsAdapter> adapterProvider;

  private final Provider<AddableAccountsPresenter> presenterProvider;

  public AddableAccountsActivity_MembersInjector(Provider<AddableAccountsAdapter> adapterProvider,
      Provider<AddableAccountsPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddableAccountsActivity instance) {
    // The fields are assigned directly, so they must not be private and the instance must be
    // non-null; the adapter is set before the presenter.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(AddableAccountsActivity instance,
      AddableAccountsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(AddableAccountsActivity instance,
      AddableAccountsPresenter presenter) {
    instance.presenter = presenter;
  }
}
