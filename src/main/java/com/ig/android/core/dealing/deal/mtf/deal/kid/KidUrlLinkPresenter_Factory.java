/*
 * Builds a KidUrlLinkPresenter from an MtfKeyInformationDocumentsInteractor, which get takes from
 * its provider on each call. newInstance performs the same construction for callers that already
 * hold an interactor.
 */
package com.ig.android.core.dealing.deal.mtf.deal.kid;

import com.ig.android.core.dealing.marketinfo.kid.network.interactor.MtfKeyInformationDocumentsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KidUrlLinkPresenter_Factory implements Factory<KidUrlLinkPresenter> {
  private final Provider<MtfKeyInformationDocumentsInteractor> interactor;

  public KidUrlLinkPresenter_Factory(
      Provider<MtfKeyInformationDocumentsInteractor> interactor) {
    this.interactor = interactor;
  }

  public static KidUrlLinkPresenter newInstance(MtfKeyInformationDocumentsInteractor interactor) {
    return new KidUrlLinkPresenter(interactor);
  }

  @Override
  public KidUrlLinkPresenter get() {
    return newInstance(interactor.get());
  }
}
