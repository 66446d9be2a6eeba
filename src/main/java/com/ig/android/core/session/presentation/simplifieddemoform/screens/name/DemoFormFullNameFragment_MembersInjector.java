/*
 * Assigns a DemoFormFullNamePresenter to a DemoFormFullNameFragment's presenter field through the
 * static injectPresenter. The constructor keeps nothing from its provider and injectMembers makes
 * no change, so that static call is the only way the field gets set.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.name;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoFormFullNameFragment_MembersInjector implements MembersInjector<DemoFormFullNameFragment> {
  public DemoFormFullNameFragment_MembersInjector(
      Provider<DemoFormFullNamePresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(DemoFormFullNameFragment instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(DemoFormFullNameFragment demoFormFullNameFragment,
      DemoFormFullNamePresenter presenter) {
    demoFormFullNameFragment.presenter = presenter;
  }
}
