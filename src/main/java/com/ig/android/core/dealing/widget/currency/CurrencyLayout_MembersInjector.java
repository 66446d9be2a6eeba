/*
 * Wires a CurrencyPresenter into a CurrencyLayout through the static injectPresenter, which writes
 * the layout's presenter field directly; the injector keeps nothing of its own.
 */
package com.ig.android.core.dealing.widget.currency;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyLayout_MembersInjector implements MembersInjector<CurrencyLayout> {
  public CurrencyLayout_MembersInjector(Provider<CurrencyPresenter> presenterProvider) {
  }

  public static void injectPresenter(CurrencyLayout instance, CurrencyPresenter presenter) {
    // Overwrites any presenter already set, and stores null unchecked.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(CurrencyLayout instance) {
    // Members are set through injectPresenter.
  }
}
