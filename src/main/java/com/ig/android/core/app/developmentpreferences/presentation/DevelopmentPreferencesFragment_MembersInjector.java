/*
 * Fills the presenter field of an existing DevelopmentPreferencesFragment. injectMembers fetches a
 * presenter from the provider and hands it to injectPresenter, which assigns it.
 */
package com.ig.android.core.app.developmentpreferences.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevelopmentPreferencesFragment_MembersInjector
    implements MembersInjector<DevelopmentPreferencesFragment> {
  private final Provider<DevelopmentPreferencesPresenter> presenterProvider;

  public DevelopmentPreferencesFragment_MembersInjector(
      Provider<DevelopmentPreferencesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DevelopmentPreferencesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      DevelopmentPreferencesFragment instance,
      DevelopmentPreferencesPresenter presenter) {
    // This writes the field directly, so presenter must stay visible to this package.
    instance.presenter = presenter;
  }
}
