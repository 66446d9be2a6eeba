/*
 * Assigns a DemoFormUsernamePresenter to a DemoFormUsernameFragment's presenter field through the
 * static injectPresenter. The constructor ignores its provider and injectMembers leaves the
 * fragment untouched, so that static call is the only assignment.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.username;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoFormUsernameFragment_MembersInjector implements MembersInjector<DemoFormUsernameFragment> {
  public DemoFormUsernameFragment_MembersInjector(
      Provider<DemoFormUsernamePresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(DemoFormUsernameFragment instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(DemoFormUsernameFragment demoFormUsernameFragment,
      DemoFormUsernamePresenter presenter) {
    demoFormUsernameFragment.presenter = presenter;
  }
}
