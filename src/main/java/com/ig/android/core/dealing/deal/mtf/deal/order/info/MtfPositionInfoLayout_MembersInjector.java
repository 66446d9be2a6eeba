/*
 * Sets the presenter field of an MtfPositionInfoLayout from a held provider; injectMembers fetches
 * one presenter per call and hands it to the static injectPresenter, which writes it straight into
 * the layout's field.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfPositionInfoLayout_MembersInjector
    implements MembersInjector<MtfPositionInfoLayout> {
  private final Provider<MtfPositionInfoPresenter> presenterProvider;

  public MtfPositionInfoLayout_MembersInjector(Provider<MtfPositionInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MtfPositionInfoLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MtfPositionInfoLayout instance, MtfPositionInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
