package com.ig.android.core.dealing.deal.mtf.button;

import com.ig.android.core.dealing.widget.DealSubmitButtonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewAwareSubmitButton_MembersInjector
    implements MembersInjector<PreviewAwareSubmitButton> {
  /**
   * Two providers are accepted, but the only inject method shown sets previewPresenter; the
   * DealSubmitButtonPresenter is not applied here.
   */
  public PreviewAwareSubmitButton_MembersInjector(
      Provider<DealSubmitButtonPresenter> submitButtonPresenterProvider,
      Provider<PreviewAwareSubmitButtonPresenter> previewPresenterProvider) {}

  /**
   * Despite the name, this fills previewPresenter, not a field called presenter.
   */
  public static void injectPresenter(
      PreviewAwareSubmitButton instance, PreviewAwareSubmitButtonPresenter previewPresenter) {
    instance.previewPresenter = previewPresenter;
  }
}
