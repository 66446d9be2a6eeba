/*
 * Sets the order level presenter on an IncrementalOrderLevelEditText. Only orderLevelPresenter is
 * written, by the static injectOrderLevelPresenter; the base IncrementalEditTextPresenter named
 * among the constructor's parameters is not assigned anywhere in this class.
 */
package com.ig.android.core.dealing.widget.incremental;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncrementalOrderLevelEditText_MembersInjector
    implements MembersInjector<IncrementalOrderLevelEditText> {
  public IncrementalOrderLevelEditText_MembersInjector(
      Provider<IncrementalEditTextPresenter> incrementalEditTextPresenterProvider,
      Provider<IncrementalOrderLevelEditTextPresenter> presenterProvider) {
  }

  public static void injectOrderLevelPresenter(
      IncrementalOrderLevelEditText instance,
      IncrementalOrderLevelEditTextPresenter presenter) {
    // The field written is orderLevelPresenter, not presenter; a null argument is stored as is.
    instance.orderLevelPresenter = presenter;
  }

  @Override
  public void injectMembers(IncrementalOrderLevelEditText instance) {
    // Members are set through injectOrderLevelPresenter.
  }
}
