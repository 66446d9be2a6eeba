/*
 * Assigns the presenter field of a NoInternetBarView through the static injectPresenter method.
 * That method writes directly to the view's field, which must therefore be visible within this
 * package.
 */
package com.ig.android.core.app.nointernet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoInternetBarView_MembersInjector implements MembersInjector<NoInternetBarView> {
  public NoInternetBarView_MembersInjector(Provider<NoInternetBarPresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(NoInternetBarView instance) {
    // Fields are set through the static inject method.
  }

  public static void injectPresenter(NoInternetBarView instance, NoInternetBarPresenter presenter) {
    instance.presenter = presenter;
  }
}
