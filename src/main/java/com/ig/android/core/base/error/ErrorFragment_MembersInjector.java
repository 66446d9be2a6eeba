/*
 * Dagger members injector that fills ErrorFragment's presenter field with one ErrorPresenter,
 * taken from the provider on each injectMembers call.
 */
package com.ig.android.core.base.error;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorFragment_MembersInjector
    implements MembersInjector<ErrorFragment> {
  private final Provider<ErrorPresenter> presenterProvider;

  public ErrorFragment_MembersInjector(Provider<ErrorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can inject it without building this
   * injector.
   */
  public static void injectPresenter(ErrorFragment instance, ErrorPresenter presenter) {
    instance.presenter = presenter;
  }
}
