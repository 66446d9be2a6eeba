/*
 * Creates PreviewAwareSubmitButtonPresenter objects for Dagger. get resolves an
 * MtfDealPreferenceStorage from its Provider and hands it to newInstance, which constructs the
 * presenter around that storage. The storage is looked up again on every get call.
 */
package com.ig.android.core.dealing.deal.mtf.button;

import com.ig.android.core.dealing.settings.MtfDealPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewAwareSubmitButtonPresenter_Factory
    implements Factory<PreviewAwareSubmitButtonPresenter> {
  private final Provider<MtfDealPreferenceStorage> storageProvider;

  public PreviewAwareSubmitButtonPresenter_Factory(Provider<MtfDealPreferenceStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public PreviewAwareSubmitButtonPresenter get() {
    return newInstance(storageProvider.get());
  }

  public static PreviewAwareSubmitButtonPresenter newInstance(MtfDealPreferenceStorage storage) {
    return new PreviewAwareSubmitButtonPresenter(storage);
  }
}
