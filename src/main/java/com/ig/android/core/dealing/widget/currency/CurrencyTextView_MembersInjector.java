/*
 * Injects a CurrencyTextViewPresenter into a CurrencyTextView by writing its presenter field in
 * the static injectPresenter; the injector object carries no fields.
 */
package com.ig.android.core.dealing.widget.currency;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyTextView_MembersInjector implements MembersInjector<CurrencyTextView> {
  public CurrencyTextView_MembersInjector(Provider<CurrencyTextViewPresenter> presenterProvider) {
  }

  public static void injectPresenter(CurrencyTextView instance, CurrencyTextViewPresenter presenter) {
    // No null check; a repeated call replaces the earlier presenter.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(CurrencyTextView instance) {
    // Members are set through injectPresenter.
  }
}
