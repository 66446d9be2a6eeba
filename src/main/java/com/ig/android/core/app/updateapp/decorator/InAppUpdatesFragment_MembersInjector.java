/*
 * Dagger members injector that sets the presenter field on an already constructed
 * InAppUpdatesFragment, taking one presenter from the provider on each injectMembers call.
 */
package com.ig.android.core.app.updateapp.decorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppUpdatesFragment_MembersInjector
    implements MembersInjector<InAppUpdatesFragment> {
  private final Provider<InAppUpdatesPresenter> presenterProvider;

  public InAppUpdatesFragment_MembersInjector(
      Provider<InAppUpdatesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InAppUpdatesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field write, so the fragment's presenter field must be accessible from this package.
   */
  public static void injectPresenter(InAppUpdatesFragment instance,
      InAppUpdatesPresenter presenter) {
    instance.presenter = presenter;
  }
}
