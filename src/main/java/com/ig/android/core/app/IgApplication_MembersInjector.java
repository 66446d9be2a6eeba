/*
 * Gives IgApplication its dependencies through one static setter per type, twenty-five in all, and
 * each setter assigns a single field on the application object it is passed. The setters check
 * neither for null nor for order, so callers decide which to call and when, and a repeated call
 * replaces the earlier value. The setters assign the fields directly from this package, so every
 * targeted field on IgApplication must stay non-private, and renaming a field means changing its
 * setter here too.
 */
package com.ig.android.core.app;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.app.featureflags.FeatureFlagsService;
import com.ig.android.core.app.inbox.InboxInitialiser;
import com.ig.android.core.app.integrity.AppSignatureVerifier;
import com.ig.android.core.app.interactor.AppStreamerClientProvider;
import com.ig.android.core.app.migration.MigrationManager;
import com.ig.android.core.app.navigation.AppNavigator;
import com.ig.android.core.app.shortcuts.IgShortcutsManager;
import com.ig.android.core.app.tools.DeveloperTools;
import com.ig.android.core.app.tracking.trackers.InstallationTracker;
import com.ig.android.core.app.tracking.trackers.SessionDetailsTracker;
import com.ig.android.core.app.updateapp.InAppUpdatesInteractor;
import com.ig.android.core.base.theme.ThemeProvider;
import com.ig.android.core.base.time.TimeZoneConfiguration;
import com.ig.android.core.dealing.deal.chart.ChartsPreloader;
import com.ig.android.core.dealing.marketinfo.kid.network.interactor.KeyInformationDocumentsInteractor;
import com.ig.android.core.dealing.settings.DealPreferencesStorage;
import com.ig.android.core.session.interactor.EnvironmentPreferences;
import com.ig.android.core.session.interactor.SessionDetailsProvider;
import com.zenmeria.android.contactdetails.AndroidContactDetailsProvider;
import com.zenmeria.android.notifications.NotificationsInteractor;
import com.zenmeria.android.notifications.fcm.FcmInitialiser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IgApplication_MembersInjector implements MembersInjector<IgApplication> {
  public IgApplication_MembersInjector(Provider<SessionDetailsProvider> sessionDetailsProvider,
      Provider<AndroidContactDetailsProvider> contactDetailsProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<ChartsPreloader> chartsPreloaderProvider,
      Provider<TimeZoneConfiguration> timeZoneConfigurationProvider,
      Provider<DealPreferencesStorage> dealPreferencesStorageProvider,
      Provider<GlobalRxErrorHandler> rxErrorHandlerProvider,
      Provider<KeyInformationDocumentsInteractor> keyInformationDocumentsInteractorProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider,
      Provider<SessionDetailsTracker> sessionDetailsTrackerProvider,
      Provider<InboxInitialiser> inboxInitialiserProvider,
      Provider<AppStreamerClientProvider> appStreamerClientProviderProvider,
      Provider<EnvironmentPreferences> environmentPreferencesProvider,
      Provider<FcmInitialiser> fcmInitialiserProvider,
      Provider<LoggersInitializer> loggersInitializerProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<ThemeProvider> themeProviderProvider,
      Provider<InAppUpdatesInteractor> inAppUpdatesInteractorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<InstallationTracker> installationTrackerProvider,
      Provider<DeveloperTools> developerToolsProvider,
      Provider<IgShortcutsManager> shortcutsManagerProvider,
      Provider<ApplicationLifecycle> applicationLifecycleProvider,
      Provider<AppSignatureVerifier> appSignatureVerifierProvider,
      Provider<FeatureFlagsService> featureFlagsServiceProvider) {
  }

  // Members are set through the static setters below.
  @Override
  public void injectMembers(IgApplication instance) {
  }

  /**
   * The assignment keeps whatever reference is passed, including null.
   */
  public static void injectAnalytics(IgApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The setter and field are named lifecycle, while the matching constructor parameter is
   * applicationLifecycleProvider; every setter name follows its field name.
   */
  public static void injectLifecycle(IgApplication instance, ApplicationLifecycle lifecycle) {
    instance.lifecycle = lifecycle;
  }

  /**
   * GlobalRxErrorHandler_Factory builds such handlers from an unboxed Boolean strict-mode flag;
   * this setter only stores the result.
   */
  public static void injectRxErrorHandler(IgApplication instance, GlobalRxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  /**
   * LoggersInitializer_Factory builds initializers from a CoreSdkLogger; this setter only stores
   * the reference.
   */
  public static void injectLoggersInitializer(IgApplication instance,
      LoggersInitializer loggersInitializer) {
    instance.loggersInitializer = loggersInitializer;
  }

  public static void injectFeatureFlagsService(IgApplication instance,
      FeatureFlagsService featureFlagsService) {
    // Stores the feature flags service reference as given; nothing in this class reads or
    // validates it.
    instance.featureFlagsService = featureFlagsService;
  }

  public static void injectInboxInitialiser(IgApplication instance,
      InboxInitialiser inboxInitialiser) {
    // Stores the inbox initialiser reference only; no initialisation runs here.
    instance.inboxInitialiser = inboxInitialiser;
  }

  /**
   * The field name signatureVerifier differs from the appSignatureVerifierProvider parameter, so
   * keep the setter matched to the field.
   */
  public static void injectSignatureVerifier(IgApplication instance,
      AppSignatureVerifier signatureVerifier) {
    instance.signatureVerifier = signatureVerifier;
  }

  /**
   * In the same way, the field is streamerClientProvider although its provider parameter is
   * appStreamerClientProviderProvider.
   */
  public static void injectStreamerClientProvider(IgApplication instance,
      AppStreamerClientProvider streamerClientProvider) {
    instance.streamerClientProvider = streamerClientProvider;
  }

  public static void injectMigrationManager(IgApplication instance,
      MigrationManager migrationManager) {
    instance.migrationManager = migrationManager;
  }

  /**
   * The RootActivity and RefreshingActivity injectors also set a field named navigator, but each
   * injector writes only to an instance of its own class.
   */
  public static void injectNavigator(IgApplication instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectShortcutsManager(IgApplication instance,
      IgShortcutsManager shortcutsManager) {
    instance.shortcutsManager = shortcutsManager;
  }

  public static void injectDeveloperTools(IgApplication instance, DeveloperTools developerTools) {
    instance.developerTools = developerTools;
  }

  public static void injectInstallationTracker(IgApplication instance,
      InstallationTracker installationTracker) {
    // Order relative to the other setters does not matter, because each one writes a distinct
    // field.
    instance.installationTracker = installationTracker;
  }

  public static void injectSessionDetailsTracker(IgApplication instance,
      SessionDetailsTracker sessionDetailsTracker) {
    instance.sessionDetailsTracker = sessionDetailsTracker;
  }

  public static void injectInAppUpdatesInteractor(IgApplication instance,
      InAppUpdatesInteractor inAppUpdatesInteractor) {
    instance.inAppUpdatesInteractor = inAppUpdatesInteractor;
  }

  /**
   * Overwrites any previous theme provider, with no merging or fallback.
   */
  public static void injectThemeProvider(IgApplication instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectTimeZoneConfiguration(IgApplication instance,
      TimeZoneConfiguration timeZoneConfiguration) {
    instance.timeZoneConfiguration = timeZoneConfiguration;
  }

  public static void injectChartsPreloader(IgApplication instance, ChartsPreloader chartsPreloader) {
    // Stores the charts preloader as-is; this class never calls into it.
    instance.chartsPreloader = chartsPreloader;
  }

  public static void injectKeyInformationDocumentsInteractor(IgApplication instance,
      KeyInformationDocumentsInteractor keyInformationDocumentsInteractor) {
    instance.keyInformationDocumentsInteractor = keyInformationDocumentsInteractor;
  }

  public static void injectDealPreferencesStorage(IgApplication instance,
      DealPreferencesStorage dealPreferencesStorage) {
    // A null dealPreferencesStorage is accepted and stored like any other value.
    instance.dealPreferencesStorage = dealPreferencesStorage;
  }

  public static void injectEnvironmentPreferences(IgApplication instance,
      EnvironmentPreferences environmentPreferences) {
    // Stores the environment preferences reference without reading or changing its values.
    instance.environmentPreferences = environmentPreferences;
  }

  public static void injectSessionDetailsProvider(IgApplication instance,
      SessionDetailsProvider sessionDetailsProvider) {
    // The same SessionDetailsProvider type also feeds RefreshingPresenter and RootPresenter
    // through their factories, but here it goes straight into an application field.
    instance.sessionDetailsProvider = sessionDetailsProvider;
  }

  public static void injectContactDetailsProvider(IgApplication instance,
      AndroidContactDetailsProvider contactDetailsProvider) {
    // Only the reference is stored; no setup of the contact details provider happens in this
    // setter.
    instance.contactDetailsProvider = contactDetailsProvider;
  }

  public static void injectNotificationsInteractor(IgApplication instance,
      NotificationsInteractor notificationsInteractor) {
    instance.notificationsInteractor = notificationsInteractor;
  }

  public static void injectFcmInitialiser(IgApplication instance, FcmInitialiser fcmInitialiser) {
    // Like the other setters, this is a single field assignment with no other effect in this
    // class.
    instance.fcmInitialiser = fcmInitialiser;
  }
}
