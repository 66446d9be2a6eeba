/*
 * Writes an IncrementalTrailingOptionPresenter into the trailingOptionPresenter field of an
 * existing IncrementalTrailingOptionEditText. Each injectMembers call takes one presenter from the
 * stored provider and assigns it through the static setter.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.widget.incremental.IncrementalEditTextPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncrementalTrailingOptionEditText_MembersInjector
    implements MembersInjector<IncrementalTrailingOptionEditText> {
  private final Provider<IncrementalTrailingOptionPresenter> trailingOptionPresenterProvider;

  public IncrementalTrailingOptionEditText_MembersInjector(
      Provider<IncrementalEditTextPresenter> editTextPresenterProvider,
      Provider<IncrementalTrailingOptionPresenter> trailingOptionPresenterProvider) {
    this.trailingOptionPresenterProvider = trailingOptionPresenterProvider;
  }

  @Override
  public void injectMembers(IncrementalTrailingOptionEditText instance) {
    // Each call queries the provider again, so re-injecting the same view can attach a different
    // presenter if the binding is not shared.
    injectTrailingOptionPresenter(instance, trailingOptionPresenterProvider.get());
  }

  public static void injectTrailingOptionPresenter(
      IncrementalTrailingOptionEditText instance,
      IncrementalTrailingOptionPresenter presenter) {
    // A plain field write from this package, with no null check and no check for an existing
    // presenter.
    instance.trailingOptionPresenter = presenter;
  }
}
