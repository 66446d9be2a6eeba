/*
 * Writes a DemoFormEmailPresenter into a DemoFormEmailFragment's presenter field. Only the static
 * injectPresenter makes that assignment, because the constructor drops its provider and
 * injectMembers leaves the instance as it was.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoFormEmailFragment_MembersInjector implements MembersInjector<DemoFormEmailFragment> {
  public DemoFormEmailFragment_MembersInjector(
      Provider<DemoFormEmailPresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(DemoFormEmailFragment instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(DemoFormEmailFragment demoFormEmailFragment,
      DemoFormEmailPresenter presenter) {
    demoFormEmailFragment.presenter = presenter;
  }
}
