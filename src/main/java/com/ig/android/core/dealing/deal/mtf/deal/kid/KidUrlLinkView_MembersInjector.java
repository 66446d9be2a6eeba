package com.ig.android.core.dealing.deal.mtf.deal.kid;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a KidUrlLinkPresenter into a KidUrlLinkView by assigning its presenter field, either
 * from the stored provider in injectMembers or from a caller-supplied presenter in
 * injectPresenter.
 */
public final class KidUrlLinkView_MembersInjector implements MembersInjector<KidUrlLinkView> {
  private final Provider<KidUrlLinkPresenter> presenterProvider;

  public KidUrlLinkView_MembersInjector(Provider<KidUrlLinkPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(KidUrlLinkView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(KidUrlLinkView instance, KidUrlLinkPresenter presenter) {
    instance.presenter = presenter;
  }
}
