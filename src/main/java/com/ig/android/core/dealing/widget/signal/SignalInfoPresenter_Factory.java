/*
 * Builds a SignalInfoPresenter from a SignalDetailsInteractor provider. Each get() resolves the
 * interactor again before calling the presenter's constructor.
 */
package com.ig.android.core.dealing.widget.signal;

import com.ig.android.core.dealing.widget.signal.interactor.SignalDetailsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalInfoPresenter_Factory implements Factory<SignalInfoPresenter> {
  /**
   * The presenter's only dependency, which supplies the signal details it presents.
   */
  private final Provider<SignalDetailsInteractor> signalDetailsInteractorProvider;

  public SignalInfoPresenter_Factory(
      Provider<SignalDetailsInteractor> signalDetailsInteractorProvider) {
    this.signalDetailsInteractorProvider = signalDetailsInteractorProvider;
  }

  @Override
  public SignalInfoPresenter get() {
    return newSignalInfoPresenter(signalDetailsInteractorProvider.get());
  }

  /** Proxies {@link SignalInfoPresenter#SignalInfoPresenter(SignalDetailsInteractor)}. */
  public static SignalInfoPresenter newSignalInfoPresenter(
      SignalDetailsInteractor signalDetailsInteractor) {
    // This helper is the single place in this file that invokes the presenter's constructor.
    return new SignalInfoPresenter(signalDetailsInteractor);
  }
}
