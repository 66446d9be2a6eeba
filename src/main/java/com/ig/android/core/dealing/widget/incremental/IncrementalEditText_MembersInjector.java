/*
 * Writes an IncrementalEditTextPresenter into an IncrementalEditText's presenter field; the static
 * setter is how the view receives its presenter, as the instance method assigns nothing.
 */
package com.ig.android.core.dealing.widget.incremental;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncrementalEditText_MembersInjector
    implements MembersInjector<IncrementalEditText> {
  public IncrementalEditText_MembersInjector(
      Provider<IncrementalEditTextPresenter> presenterProvider) {
  }

  public static void injectPresenter(
      IncrementalEditText instance, IncrementalEditTextPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(IncrementalEditText instance) {
    // Members are set through injectPresenter.
  }
}
