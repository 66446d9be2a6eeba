/*
 * Puts a DemoFormPasswordPresenter into a DemoFormPasswordFragment's presenter field through the
 * static injectPresenter. The constructor does not store its provider and injectMembers leaves the
 * fragment unchanged, so only that static call sets the field.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DemoFormPasswordFragment_MembersInjector implements MembersInjector<DemoFormPasswordFragment> {
  public DemoFormPasswordFragment_MembersInjector(
      Provider<DemoFormPasswordPresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(DemoFormPasswordFragment instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(DemoFormPasswordFragment demoFormPasswordFragment,
      DemoFormPasswordPresenter presenter) {
    demoFormPasswordFragment.presenter = presenter;
  }
}
