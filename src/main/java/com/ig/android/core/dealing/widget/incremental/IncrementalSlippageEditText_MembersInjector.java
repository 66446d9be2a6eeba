/*
 * Sets slippagePresenter on an IncrementalSlippageEditText through the static
 * injectSlippagePresenter, in the same way as the size and order level injectors in this package;
 * that one field is all it writes.
 */
package com.ig.android.core.dealing.widget.incremental;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncrementalSlippageEditText_MembersInjector
    implements MembersInjector<IncrementalSlippageEditText> {
  public IncrementalSlippageEditText_MembersInjector(
      Provider<IncrementalEditTextPresenter> incrementalEditTextPresenterProvider,
      Provider<IncrementalSlippageEditTextPresenter> presenterProvider) {
  }

  public static void injectSlippagePresenter(
      IncrementalSlippageEditText instance, IncrementalSlippageEditTextPresenter presenter) {
    // Overwrites any earlier slippage presenter, and stores null unchecked.
    instance.slippagePresenter = presenter;
  }

  @Override
  public void injectMembers(IncrementalSlippageEditText instance) {
    // Members are set through injectSlippagePresenter.
  }
}
