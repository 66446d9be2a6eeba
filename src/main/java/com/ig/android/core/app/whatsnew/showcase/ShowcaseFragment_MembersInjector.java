/*
 * Dagger members injector for ShowcaseFragment: injectMembers takes a presenter from the provider
 * and assigns it to the fragment's presenter field.
 */
package com.ig.android.core.app.whatsnew.showcase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowcaseFragment_MembersInjector
    implements MembersInjector<ShowcaseFragment> {
  private final Provider<ShowcasePresenter> presenterProvider;

  public ShowcaseFragment_MembersInjector(Provider<ShowcasePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShowcaseFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write, so the field must be accessible from this package.
   */
  public static void injectPresenter(ShowcaseFragment instance, ShowcasePresenter presenter) {
    instance.presenter = presenter;
  }
}
