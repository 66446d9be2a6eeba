/*
 * Supplies an MtfMarketContainerActivity with its MtfMarketPresenter. injectMembers obtains one
 * presenter from the stored Provider at call time and passes it to the static injectPresenter,
 * which assigns it to the activity's presenter field.
 */
package com.ig.android.core.dealing.deal.mtf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfMarketContainerActivity_MembersInjector
    implements MembersInjector<MtfMarketContainerActivity> {
  private final Provider<MtfMarketPresenter> presenterProvider;

  public MtfMarketContainerActivity_MembersInjector(Provider<MtfMarketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MtfMarketContainerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MtfMarketContainerActivity instance, MtfMarketPresenter presenter) {
    instance.presenter = presenter;
  }
}
