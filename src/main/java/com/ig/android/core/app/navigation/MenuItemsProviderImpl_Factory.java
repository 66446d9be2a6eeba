/*
 * Dagger factory that assembles MenuItemsProviderImpl from eight dependencies: account info, the
 * signal centre feature interactor, the inbox interactor, development preferences, the bottom
 * navigation flag provider, the locale provider, the isQaSettingsEnabled boolean and in-app
 * updates storage. All eight arrive as providers held in final fields, set by the constructor or
 * by the equivalent static create(). get() resolves each one and passes the values to newInstance,
 * which calls the MenuItemsProviderImpl constructor in the same parameter order.
 */
package com.ig.android.core.app.navigation;

import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider;
import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences;
import com.ig.android.core.app.updateapp.InAppUpdatesStorage;
import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.inbox.InboxInteractor;
import com.ig.legacy.signals.interactor.SignalCentreFeatureInteractor;
import com.zenmeria.android.accounts.account.model.AccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuItemsProviderImpl_Factory implements Factory<MenuItemsProviderImpl> {
  private final Provider<AccountInfoProvider> accountInfoProvider;

  private final Provider<SignalCentreFeatureInteractor> signalCentreFeatureInteractorProvider;

  private final Provider<InboxInteractor> inboxInteractorProvider;

  private final Provider<DevelopmentPreferences> developmentPreferencesProvider;

  private final Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider;

  private final Provider<LocaleProvider> localeProvider;

  /**
   * Boxed Boolean that newInstance unboxes to a primitive boolean; a null value from this provider
   * throws NullPointerException during get() before the menu provider is built. The value is read
   * on every get(), so a provider that changes its answer yields menu providers with different
   * flags.
   */
  private final Provider<Boolean> isQaSettingsEnabledProvider;

  private final Provider<InAppUpdatesStorage> inAppUpdatesStorageProvider;

  public MenuItemsProviderImpl_Factory(Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SignalCentreFeatureInteractor> signalCentreFeatureInteractorProvider,
      Provider<InboxInteractor> inboxInteractorProvider,
      Provider<DevelopmentPreferences> developmentPreferencesProvider,
      Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider,
      Provider<LocaleProvider> localeProvider, Provider<Boolean> isQaSettingsEnabledProvider,
      Provider<InAppUpdatesStorage> inAppUpdatesStorageProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.signalCentreFeatureInteractorProvider = signalCentreFeatureInteractorProvider;
    this.inboxInteractorProvider = inboxInteractorProvider;
    this.developmentPreferencesProvider = developmentPreferencesProvider;
    this.bottomNavigationEnabledProvider = bottomNavigationEnabledProvider;
    this.localeProvider = localeProvider;
    this.isQaSettingsEnabledProvider = isQaSettingsEnabledProvider;
    this.inAppUpdatesStorageProvider = inAppUpdatesStorageProvider;
  }

  /**
   * Evaluates the providers left to right, from account info through in-app updates storage. If
   * any provider throws, the remaining ones are not queried and nothing is constructed.
   */
  @Override
  public MenuItemsProviderImpl get() {
    return newInstance(accountInfoProvider.get(), signalCentreFeatureInteractorProvider.get(), inboxInteractorProvider.get(), developmentPreferencesProvider.get(), bottomNavigationEnabledProvider.get(), localeProvider.get(), isQaSettingsEnabledProvider.get(), inAppUpdatesStorageProvider.get());
  }

  /**
   * Returns a new factory on every call, holding the same eight providers as the constructor.
   */
  public static MenuItemsProviderImpl_Factory create(
      Provider<AccountInfoProvider> accountInfoProvider,
      Provider<SignalCentreFeatureInteractor> signalCentreFeatureInteractorProvider,
      Provider<InboxInteractor> inboxInteractorProvider,
      Provider<DevelopmentPreferences> developmentPreferencesProvider,
      Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider,
      Provider<LocaleProvider> localeProvider, Provider<Boolean> isQaSettingsEnabledProvider,
      Provider<InAppUpdatesStorage> inAppUpdatesStorageProvider) {
    return new MenuItemsProviderImpl_Factory(accountInfoProvider, signalCentreFeatureInteractorProvider, inboxInteractorProvider, developmentPreferencesProvider, bottomNavigationEnabledProvider, localeProvider, isQaSettingsEnabledProvider, inAppUpdatesStorageProvider);
  }

  /**
   * Takes the flag as a primitive, so callers bypassing the providers cannot pass null; the
   * argument order must stay aligned with the MenuItemsProviderImpl constructor.
   */
  public static MenuItemsProviderImpl newInstance(AccountInfoProvider accountInfoProvider,
      SignalCentreFeatureInteractor signalCentreFeatureInteractor,
      InboxInteractor inboxInteractor, DevelopmentPreferences developmentPreferences,
      BottomNavigationEnabledProvider bottomNavigationEnabledProvider,
      LocaleProvider localeProvider, boolean isQaSettingsEnabled,
      InAppUpdatesStorage inAppUpdatesStorage) {
    return new MenuItemsProviderImpl(accountInfoProvider, signalCentreFeatureInteractor, inboxInteractor, developmentPreferences, bottomNavigationEnabledProvider, localeProvider, isQaSettingsEnabled, inAppUpdatesStorage);
  }
}
