/*
 * Sets a DemoFormPhoneFragment's presenter field through the static injectPresenter. The
 * constructor discards its provider and injectMembers does nothing, so the field is set only when
 * injectPresenter is called directly.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoFormPhoneFragment_MembersInjector implements MembersInjector<DemoFormPhoneFragment> {
  public DemoFormPhoneFragment_MembersInjector(
      Provider<DemoFormPhonePresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(DemoFormPhoneFragment instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(DemoFormPhoneFragment demoFormPhoneFragment,
      DemoFormPhonePresenter presenter) {
    demoFormPhoneFragment.presenter = presenter;
  }
}
