/*
 * Supplies FxTicketTypeToggleGroupPresenter objects to Dagger. Each is built around the
 * JapaneseTicketTypeStorage that the stored provider returns when get() runs.
 */
package com.ig.android.core.dealing.deal.fxticket;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FxTicketTypeToggleGroupPresenter_Factory implements Factory<FxTicketTypeToggleGroupPresenter> {
  private final Provider<JapaneseTicketTypeStorage> storageProvider;

  public FxTicketTypeToggleGroupPresenter_Factory(
      Provider<JapaneseTicketTypeStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public FxTicketTypeToggleGroupPresenter get() {
    return newInstance(storageProvider.get());
  }

  /**
   * Single construction point, shared by get() and by any direct caller that already has a storage
   * instance.
   */
  public static FxTicketTypeToggleGroupPresenter newInstance(JapaneseTicketTypeStorage storage) {
    return new FxTicketTypeToggleGroupPresenter(storage);
  }
}
