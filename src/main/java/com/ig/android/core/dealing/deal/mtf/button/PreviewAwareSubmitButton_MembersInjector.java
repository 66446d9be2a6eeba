/*
 * Injects both presenters that a PreviewAwareSubmitButton uses. injectMembers sets the
 * DealSubmitButtonPresenter through the static setter of DealSubmitButton_MembersInjector, then
 * sets the PreviewAwareSubmitButtonPresenter through this class's own setter. Each value comes
 * from its Provider only when injectMembers runs.
 */
package com.ig.android.core.dealing.deal.mtf.button;

import com.ig.android.core.dealing.widget.DealSubmitButtonPresenter;
import com.ig.android.core.dealing.widget.DealSubmitButton_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewAwareSubmitButton_MembersInjector
    implements MembersInjector<PreviewAwareSubmitButton> {
  private final Provider<DealSubmitButtonPresenter> presenterProvider;

  private final Provider<PreviewAwareSubmitButtonPresenter> previewPresenterProvider;

  public PreviewAwareSubmitButton_MembersInjector(
      Provider<DealSubmitButtonPresenter> presenterProvider,
      Provider<PreviewAwareSubmitButtonPresenter> previewPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.previewPresenterProvider = previewPresenterProvider;
  }

  @Override
  public void injectMembers(PreviewAwareSubmitButton instance) {
    // Reuses the other injector's static setter, so this instance must be assignable to that
    // method's parameter type. The inherited presenter field is filled before the preview
    // presenter.
    DealSubmitButton_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPreviewPresenter(instance, previewPresenterProvider.get());
  }

  public static void injectPreviewPresenter(
      PreviewAwareSubmitButton instance, PreviewAwareSubmitButtonPresenter previewPresenter) {
    // Only the preview field is written here, and the shared presenter field is left to the setter
    // used above.
    instance.previewPresenter = previewPresenter;
  }
}
