/*
 * Fills the presenter field of an MtfOrderFragment: injectMembers asks the held provider for one
 * MtfOrderPresenter and passes it to injectPresenter, which assigns it directly, so the field must
 * be reachable from this package.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfOrderFragment_MembersInjector implements MembersInjector<MtfOrderFragment> {
  private final Provider<MtfOrderPresenter> presenterProvider;

  public MtfOrderFragment_MembersInjector(Provider<MtfOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MtfOrderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MtfOrderFragment instance, MtfOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
