/*
 * Assigns a SharedSizePresenter to an existing SharedSizeLayout for Dagger. injectMembers fetches
 * it from the provider, and injectPresenter writes the layout's presenter field.
 */
package com.ig.android.core.dealing.deal.fxticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedSizeLayout_MembersInjector implements MembersInjector<SharedSizeLayout> {
  private final Provider<SharedSizePresenter> presenterProvider;

  public SharedSizeLayout_MembersInjector(Provider<SharedSizePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SharedSizeLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SharedSizeLayout instance, SharedSizePresenter presenter) {
    // The direct assignment replaces any presenter already set.
    instance.presenter = presenter;
  }
}
