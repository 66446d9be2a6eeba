/*
 * Produces AddableAccountItemPresenter objects from an accounts navigator and a string resolver.
 * Callers build the factory with its constructor, then call get, or call newInstance directly with
 * ready dependencies.
 */
package com.zenmeria.android.accounts.addaccount.presentation;

import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.android.accounts.navigation.AccountsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddableAccountItemPresenter_Factory implements Factory<AddableAccountItemPresenter> {
  private final Provider<AccountsNavigator> navigatorProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public AddableAccountItemPresenter_Factory(Provider<AccountsNavigator> navigatorProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public AddableAccountItemPresenter get() {
    // The navigator is fetched first, then the string resolver; each call builds a separate item
    // presenter.
    return newInstance(navigatorProvider.get(), stringResolverProvider.get());
  }

  /**
   * Static path that creates an item presenter without providers, taking the navigator and
   * resolver as given.
   */
  public static AddableAccountItemPresenter newInstance(AccountsNavigator navigator,
      StringResolver stringResolver) {
    return new AddableAccountItemPresenter(navigator, stringResolver);
  }
}
