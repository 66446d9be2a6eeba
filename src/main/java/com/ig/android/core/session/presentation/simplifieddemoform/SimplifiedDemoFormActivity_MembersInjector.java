/*
 * Sets the presenter on a SimplifiedDemoFormActivity through the static injectPresenter helper.
 * The constructor keeps no reference to its provider and injectMembers changes nothing, so the
 * presenter field is filled only by calling injectPresenter.
 */
package com.ig.android.core.session.presentation.simplifieddemoform;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimplifiedDemoFormActivity_MembersInjector implements MembersInjector<SimplifiedDemoFormActivity> {
  public SimplifiedDemoFormActivity_MembersInjector(
      Provider<SimplifiedDemoFormPresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(SimplifiedDemoFormActivity instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(SimplifiedDemoFormActivity simplifiedDemoFormActivity,
      SimplifiedDemoFormPresenter presenter) {
    simplifiedDemoFormActivity.presenter = presenter;
  }
}
