/*
 * Fills the presenter field of a SlippageLayout that already exists. A view is built by Android
 * rather than by Dagger, so the field is set afterwards: injectMembers takes one presenter from
 * the provider and assigns it through injectPresenter.
 */
package com.ig.android.core.dealing.widget.slippage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlippageLayout_MembersInjector implements MembersInjector<SlippageLayout> {
  private final Provider<SlippagePresenter> presenterProvider;

  public SlippageLayout_MembersInjector(Provider<SlippagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SlippageLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SlippageLayout instance, SlippagePresenter presenter) {
    instance.presenter = presenter;
  }
}
