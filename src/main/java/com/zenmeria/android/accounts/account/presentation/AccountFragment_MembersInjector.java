/*
 * Sets three fields on an already-created AccountFragment: its FragmentDecorator, AccountPresenter
 * and AccountAdapter. injectMembers pulls one value from each provider and routes it through a
 * static setter per field; the static setters let a caller assign a single field from a value it
 * already holds.
 */
package com.zenmeria.android.accounts.account.presentation;

import com.ig.android.core.base.FragmentDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<FragmentDecorator> fragmentDecoratorProvider;

  private final Provider<AccountPresenter> presenterProvider;

  private final Provider<AccountAdapter> accountAdapterProvider;

  public AccountFragment_MembersInjector(Provider<FragmentDecorator> fragmentDecoratorProvider,
      Provider<AccountPresenter> presenterProvider,
      Provider<AccountAdapter> accountAdapterProvider) {
    this.fragmentDecoratorProvider = fragmentDecoratorProvider;
    this.presenterProvider = presenterProvider;
    this.accountAdapterProvider = accountAdapterProvider;
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Fields are set in a fixed order, decorator first, with each provider asked exactly once per
    // call; a provider that throws leaves the later fields unset.
    injectFragmentDecorator(instance, fragmentDecoratorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAccountAdapter(instance, accountAdapterProvider.get());
  }

  public static void injectFragmentDecorator(AccountFragment instance,
      FragmentDecorator fragmentDecorator) {
    instance.fragmentDecorator = fragmentDecorator;
  }

  public static void injectPresenter(AccountFragment instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountAdapter(AccountFragment instance, AccountAdapter accountAdapter) {
    instance.accountAdapter = accountAdapter;
  }
}
