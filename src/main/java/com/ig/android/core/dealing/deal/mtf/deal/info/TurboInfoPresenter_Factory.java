/*
 * Builds a TurboInfoPresenter from a TurboInfoInteractor: get resolves the interactor from its
 * provider and passes it to newInstance, which calls the presenter constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurboInfoPresenter_Factory
    implements Factory<TurboInfoPresenter> {
  private final Provider<TurboInfoInteractor> interactor;

  public TurboInfoPresenter_Factory(Provider<TurboInfoInteractor> interactor) {
    this.interactor = interactor;
  }

  public static TurboInfoPresenter newInstance(TurboInfoInteractor interactor) {
    return new TurboInfoPresenter(interactor);
  }

  @Override
  public TurboInfoPresenter get() {
    return newInstance(interactor.get());
  }
}
