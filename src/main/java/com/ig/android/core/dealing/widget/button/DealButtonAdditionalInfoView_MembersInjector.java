/*
 * Assigns an AdditionalInfoPresenter to a DealButtonAdditionalInfoView through the static
 * injectPresenter; the injector object itself holds no state.
 */
package com.ig.android.core.dealing.widget.button;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealButtonAdditionalInfoView_MembersInjector
    implements MembersInjector<DealButtonAdditionalInfoView> {
  public DealButtonAdditionalInfoView_MembersInjector(
      Provider<AdditionalInfoPresenter> presenterProvider) {
  }

  public static void injectPresenter(
      DealButtonAdditionalInfoView instance, AdditionalInfoPresenter presenter) {
    // A plain field write with no check, so a null presenter is stored as given and a second call
    // replaces the first.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DealButtonAdditionalInfoView instance) {
    // Members are set through injectPresenter.
  }
}
