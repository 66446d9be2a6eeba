/*
 * Sets a RateAppDialogFragment's presenter field in the static injectPresenter, which writes the
 * field with no null check, so a null presenter is stored exactly as given.
 */
package com.ig.android.core.app.rateapp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateAppDialogFragment_MembersInjector implements MembersInjector<RateAppDialogFragment> {
  public RateAppDialogFragment_MembersInjector(Provider<RateAppPresenter> presenterProvider) {}

  @Override
  public void injectMembers(RateAppDialogFragment instance) {
    // Injection is done through injectPresenter.
  }

  public static void injectPresenter(RateAppDialogFragment instance, RateAppPresenter presenter) {
    instance.presenter = presenter;
  }
}
