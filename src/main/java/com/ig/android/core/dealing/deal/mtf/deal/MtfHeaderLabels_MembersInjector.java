/*
 * Gives an MtfHeaderLabels its MtfHeaderLabelsPresenter. injectMembers obtains the presenter from
 * the stored Provider each time it runs and passes it to the static injectPresenter, which assigns
 * it to the view's presenter field.
 */
package com.ig.android.core.dealing.deal.mtf.deal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfHeaderLabels_MembersInjector
    implements MembersInjector<MtfHeaderLabels> {
  private final Provider<MtfHeaderLabelsPresenter> presenterProvider;

  public MtfHeaderLabels_MembersInjector(Provider<MtfHeaderLabelsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MtfHeaderLabels instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MtfHeaderLabels instance,
      MtfHeaderLabelsPresenter presenter) {
    instance.presenter = presenter;
  }
}
