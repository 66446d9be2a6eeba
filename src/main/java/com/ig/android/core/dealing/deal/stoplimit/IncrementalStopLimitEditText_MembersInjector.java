/*
 * Injects an IncrementalStopLimitPresenter into the stopLimitPresenter field of an existing
 * IncrementalStopLimitEditText. injectMembers takes one presenter from the provider per call and
 * writes it through the static setter.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import com.ig.android.core.dealing.widget.incremental.IncrementalEditTextPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncrementalStopLimitEditText_MembersInjector
    implements MembersInjector<IncrementalStopLimitEditText> {
  private final Provider<IncrementalStopLimitPresenter> stopLimitPresenterProvider;

  public IncrementalStopLimitEditText_MembersInjector(
      Provider<IncrementalEditTextPresenter> editTextPresenterProvider,
      Provider<IncrementalStopLimitPresenter> stopLimitPresenterProvider) {
    this.stopLimitPresenterProvider = stopLimitPresenterProvider;
  }

  @Override
  public void injectMembers(IncrementalStopLimitEditText instance) {
    // Calling injectMembers again replaces the field with whatever the provider returns at that
    // moment.
    injectStopLimitPresenter(instance, stopLimitPresenterProvider.get());
  }

  public static void injectStopLimitPresenter(
      IncrementalStopLimitEditText instance,
      IncrementalStopLimitPresenter presenter) {
    // A direct assignment with no null check, so the field must be accessible from this package.
    instance.stopLimitPresenter = presenter;
  }
}
