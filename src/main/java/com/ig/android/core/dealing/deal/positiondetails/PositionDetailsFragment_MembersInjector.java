package com.ig.android.core.dealing.deal.positiondetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a PositionDetailsFragment. The constructor ignores its provider, so the
 * field is filled only through injectPresenter.
 */
public final class PositionDetailsFragment_MembersInjector implements MembersInjector<PositionDetailsFragment> {
  public PositionDetailsFragment_MembersInjector(Provider<PositionDetailsPresenter> presenterProvider) {
  }

  /**
   * Replaces any existing presenter. A null value is stored without a check.
   */
  public static void injectPresenter(PositionDetailsFragment instance,
      PositionDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
