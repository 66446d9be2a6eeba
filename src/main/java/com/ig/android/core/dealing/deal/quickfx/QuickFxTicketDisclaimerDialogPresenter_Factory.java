/*
 * Builds QuickFxTicketDisclaimerDialogPresenter instances for Dagger from deal preference storage
 * alone; get resolves the storage provider and delegates to newInstance, which runs the
 * constructor.
 */
package com.ig.android.core.dealing.deal.quickfx;

import com.ig.android.core.dealing.settings.DealPreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickFxTicketDisclaimerDialogPresenter_Factory implements Factory<QuickFxTicketDisclaimerDialogPresenter> {
  private final Provider<DealPreferencesStorage> storageProvider;

  public QuickFxTicketDisclaimerDialogPresenter_Factory(
      Provider<DealPreferencesStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public QuickFxTicketDisclaimerDialogPresenter get() {
    // The provider is read on each get, and each get returns a new presenter.
    return newInstance(storageProvider.get());
  }

  public static QuickFxTicketDisclaimerDialogPresenter newInstance(
      DealPreferencesStorage storage) {
    return new QuickFxTicketDisclaimerDialogPresenter(storage);
  }
}
