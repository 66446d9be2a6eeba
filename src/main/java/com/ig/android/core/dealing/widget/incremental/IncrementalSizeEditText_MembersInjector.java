/*
 * Assigns the size presenter of an IncrementalSizeEditText through the static injectSizePresenter.
 * The field written is sizePresenter; the base IncrementalEditTextPresenter in the constructor's
 * parameters is not assigned anywhere in this class.
 */
package com.ig.android.core.dealing.widget.incremental;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncrementalSizeEditText_MembersInjector
    implements MembersInjector<IncrementalSizeEditText> {
  public IncrementalSizeEditText_MembersInjector(
      Provider<IncrementalEditTextPresenter> incrementalEditTextPresenterProvider,
      Provider<IncrementalSizeEditTextPresenter> presenterProvider) {
  }

  public static void injectSizePresenter(
      IncrementalSizeEditText instance, IncrementalSizeEditTextPresenter presenter) {
    // Writes directly with no check, so null is stored and repeated calls replace the earlier
    // presenter.
    instance.sizePresenter = presenter;
  }

  /**
   * Does nothing; presenters must come from injectSizePresenter.
   */
  @Override
  public void injectMembers(IncrementalSizeEditText instance) {
    // Members are set through injectSizePresenter.
  }
}
