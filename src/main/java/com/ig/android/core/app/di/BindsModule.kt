/*
 * Each @Binds method aliases a feature-facing interface to an app class. Dagger creates no
 * wrapper; it hands out the implementation itself, which Dagger must be able to build from an
 * @Inject constructor or another binding. A binding takes the scope of its implementation, so when
 * one class backs several interfaces, consumers share one instance only if that class is scoped;
 * otherwise each request gets a new one. For example, AppNavigator backs seven navigators. The
 * companion provides the remaining account-info interfaces by reading properties of
 * AccountInfoProviderImpl, and it also provides the ProductionStreamingServer flag.
 */
package com.ig.android.core.app.di

import com.ig.android.core.MenuItemsProvider
import com.ig.android.core.app.AndroidBuildConfigWrapper
import com.ig.android.core.app.IgHosts
import com.ig.android.core.app.biometric.BiometricAuthenticatorFactory
import com.ig.android.core.app.biometric.BiometricCipherProvider
import com.ig.android.core.app.dealing.LegacyScreenFragmentProviderImpl
import com.ig.android.core.app.decorator.ScreenDecorator
import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider
import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences
import com.ig.android.core.app.developmentpreferences.ProductionStreamingServer
import com.ig.android.core.app.instruments.DefaultInstrumentsRepository
import com.ig.android.core.app.interactor.AccountInfoProviderImpl
import com.ig.android.core.app.interactor.LegacyLighstreamerEndpointProviderImpl
import com.ig.android.core.app.interactor.LogouterImpl
import com.ig.android.core.app.locale.SupportedIgLocalesProviderImp
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.app.navigation.MenuItemsProviderImpl
import com.ig.android.core.app.navigation.deeplinks.ParsedDeeplinkProvider
import com.ig.android.core.app.notifications.AlertsNotificationsChannelImp
import com.ig.android.core.app.notifications.NotificationsSettingsImp
import com.ig.android.core.app.rateapp.RateAppEventsCommunicator
import com.ig.android.core.app.rateapp.RateAppPropertyManager
import com.ig.android.core.app.settings.AndroidBiometricAuthSettings
import com.ig.android.core.app.settings.BiometricPromptDialogSetting
import com.ig.android.core.app.theme.ThemeProviderImpl
import com.ig.android.core.app.tracking.swrve.HelpGuideEnabledProviderImpl
import com.ig.android.core.app.tracking.swrve.JapaneseNewKnockoutTicketEnabledProviderImpl
import com.ig.android.core.app.tracking.trackers.AccountsTrackerImpl
import com.ig.android.core.app.tracking.trackers.DealingTrackerImpl
import com.ig.android.core.app.tracking.trackers.LegacyTrackerImpl
import com.ig.android.core.app.tracking.trackers.MarketsTrackerImpl
import com.ig.android.core.app.tracking.trackers.OnboardingTrackerImpl
import com.ig.android.core.app.tracking.trackers.PaymentsTrackerImpl
import com.ig.android.core.app.tracking.trackers.SessionTrackerImpl
import com.ig.android.core.app.tracking.trackers.WebViewTrackerImpl
import com.ig.android.core.app.updateapp.InAppUpdateActionsImpl
import com.ig.android.core.base.ActivityDecorator
import com.ig.android.core.base.EnvironmentProvider
import com.ig.android.core.base.FragmentDecorator
import com.ig.android.core.base.locale.SupportedIgLocalesProvider
import com.ig.android.core.base.theme.ThemeProvider
import com.ig.android.core.base.tracking.WebViewTracker
import com.ig.android.core.commons.api.Environment
import com.ig.android.core.commons.api.Hosts
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingDevelopmentPreferences
import com.ig.android.core.dealing.DealingNotificationsSettings
import com.ig.android.core.dealing.DealingRateAppEventsCommunicator
import com.ig.android.core.dealing.alerts.alertslist.AlertsNotificationsChannel
import com.ig.android.core.dealing.deal.create.knockout.JapaneseNewKnockoutTicketEnabledProvider
import com.ig.android.core.dealing.deal.tabs.LegacyScreenFragmentProvider
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.inbox.InboxInteractor
import com.ig.android.core.instruments.InstrumentsRepository
import com.ig.android.core.session.Logouter
import com.ig.android.core.session.SessionBiometricAuthenticatorFactory
import com.ig.android.core.session.SessionBiometricCipherProvider
import com.ig.android.core.session.SessionDevelopmentPreferences
import com.ig.android.core.session.SessionRateAppPropertyManager
import com.ig.android.core.session.interactor.EnvironmentPreferences
import com.ig.android.core.session.presentation.BiometricPromptDialogSeenSetting
import com.ig.android.core.session.presentation.SessionNavigator
import com.ig.android.core.session.refresh.SessionBiometricPromptWhenLogin
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.core.android.commons.resources.ResourceStringResolver
import com.ig.core.android.commons.resources.StringResolver
import com.ig.legacy.LegacyAccountsDevelopmentPreferences
import com.ig.legacy.LegacyRateAppEventsCommunicator
import com.ig.legacy.accounts.LegacyAccountInfoProvider
import com.ig.legacy.android.lightstreamer.LegacyLightstreamerEndpointProvider
import com.ig.legacy.android.tracking.LegacyTracker
import com.ig.legacy.inbox.InboxInteractorImpl
import com.ig.legacy.network.stream.LegacyLightstreamerHosts
import com.zenmeria.android.accounts.AccountsBottomNavigationEnabledProvider
import com.zenmeria.android.accounts.account.model.AccountInfoProvider
import com.zenmeria.android.accounts.account.model.AccountsBiometricPromptWhenLogin
import com.zenmeria.android.accounts.navigation.AccountsNavigator
import com.zenmeria.android.accounts.settings.AccountNotificationsSettings
import com.zenmeria.android.accounts.settings.AccountsBiometricAuthenticatorFactory
import com.zenmeria.android.accounts.settings.AccountsBiometricCipherProvider
import com.zenmeria.android.accounts.settings.BiometricAuthSettings
import com.zenmeria.android.accounts.tracking.AccountsTracker
import com.zenmeria.android.accounts.updateapp.InAppUpdateActions
import com.zenmeria.android.markets.MarketsAccountInfoProvider
import com.zenmeria.android.markets.MarketsRateAppEventsCommunicator
import com.zenmeria.android.markets.presentation.MarketsNavigator
import com.zenmeria.android.markets.tracking.MarketsTracker
import com.zenmeria.android.notifications.NotificationsAccountInfoProvider
import com.zenmeria.android.notifications.navigation.NotificationsNavigator
import com.zenmeria.android.notifications.navigation.NotificationsParsedDeeplinkProvider
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.PaymentsNavigator
import com.zenmeria.android.payments.tracking.PaymentsTracker
import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.OnboardingParsedDeeplinkProvider
import com.zenmeria.onboarding.helpguide.HelpGuideEnabledProvider
import com.zenmeria.onboarding.tracking.OnboardingTracker
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * The app's implementations of the interfaces each feature declares for what it needs from the app.
 */
@Module
abstract class BindsModule {

    /**
     * The inbox implementation comes from the legacy package, so InboxInteractor is served by
     * legacy code.
     */
    @Binds abstract fun bindInboxInteractor(implementation: InboxInteractorImpl): InboxInteractor

    /**
     * ResourceStringResolver comes from ApplicationModule's unscoped provider, so each
     * StringResolver request gets a fresh resolver over the current Resources.
     */
    @Binds abstract fun bindStringResolver(resolver: ResourceStringResolver): StringResolver

    @Binds abstract fun bindThemeProvider(provider: ThemeProviderImpl): ThemeProvider

    @Binds abstract fun bindSupportedIgLocalesProvider(provider: SupportedIgLocalesProviderImp): SupportedIgLocalesProvider

    /**
     * The same EnvironmentPreferences also decides the ProductionStreamingServer flag in the
     * companion. When get() returns Environment.PROD the flag is true; for any other environment
     * it is false.
     */
    @Binds abstract fun bindEnvironmentProvider(preferences: EnvironmentPreferences): EnvironmentProvider

    /**
     * IgHosts answers both for Hosts and, below, for LegacyLightstreamerHosts, so both consumers
     * see the same host configuration.
     */
    @Binds abstract fun bindHosts(hosts: IgHosts): Hosts

    @Binds abstract fun bindLegacyLightstreamerHosts(hosts: IgHosts): LegacyLightstreamerHosts

    @Binds abstract fun bindInstrumentsRepository(repository: DefaultInstrumentsRepository): InstrumentsRepository

    /**
     * Maps WebView tracking to the app's tracker class; the following tracker bindings do the same
     * for onboarding, markets and accounts.
     */
    @Binds abstract fun bindWebViewTracker(tracker: WebViewTrackerImpl): WebViewTracker

    @Binds abstract fun bindOnboardingTracker(tracker: OnboardingTrackerImpl): OnboardingTracker

    @Binds abstract fun bindMarketsTracker(tracker: MarketsTrackerImpl): MarketsTracker

    @Binds abstract fun bindAccountsTracker(tracker: AccountsTrackerImpl): AccountsTracker

    @Binds internal abstract fun bindJapaneseNewKnockoutTicketEnabledProvider(provider: JapaneseNewKnockoutTicketEnabledProviderImpl): JapaneseNewKnockoutTicketEnabledProvider

    @Binds abstract fun bindLegacyScreenFragmentProvider(provider: LegacyScreenFragmentProviderImpl): LegacyScreenFragmentProvider

    /**
     * DealingTrackerImpl serves two distinct interfaces with the same simple name. The second is
     * written fully qualified because the imported DealingTracker already takes that name in this
     * file.
     */
    @Binds abstract fun bindDealingTracker(tracker: DealingTrackerImpl): DealingTracker

    @Binds abstract fun bindDealingEventsTracker(tracker: DealingTrackerImpl): com.ig.android.core.dealing.tracking.DealingTracker

    /**
     * RateAppEventsCommunicator also backs the markets and legacy rate-app interfaces, so rate-app
     * events from dealing, markets and legacy code all reach one class.
     */
    @Binds abstract fun bindDealingRateAppEventsCommunicator(communicator: RateAppEventsCommunicator): DealingRateAppEventsCommunicator

    /**
     * NotificationsSettingsImp also backs AccountNotificationsSettings, so dealing and accounts
     * notification settings are served by the same class.
     */
    @Binds internal abstract fun bindDealingNotificationsSettings(settings: NotificationsSettingsImp): DealingNotificationsSettings

    @Binds abstract fun bindAlertsNotificationsChannel(channel: AlertsNotificationsChannelImp): AlertsNotificationsChannel

    @Binds abstract fun bindPaymentsTracker(tracker: PaymentsTrackerImpl): PaymentsTracker

    @Binds abstract fun bindInAppUpdateActions(actions: InAppUpdateActionsImpl): InAppUpdateActions

    /**
     * ParsedDeeplinkProvider backs both the onboarding and the notifications deeplink interfaces.
     * The two share an instance only if ParsedDeeplinkProvider is scoped.
     */
    @Binds abstract fun bindOnboardingParsedDeeplinkProvider(provider: ParsedDeeplinkProvider): OnboardingParsedDeeplinkProvider

    @Binds abstract fun bindNotificationsParsedDeeplinkProvider(provider: ParsedDeeplinkProvider): NotificationsParsedDeeplinkProvider

    /**
     * AccountInfoProviderImpl directly implements the three account-info interfaces bound here.
     * The other four (legacy, markets, onboarding, payments) are taken from its properties in the
     * companion.
     */
    @Binds abstract fun bindAccountInfoProvider(provider: AccountInfoProviderImpl): AccountInfoProvider

    @Binds abstract fun bindNotificationsAccountInfoProvider(provider: AccountInfoProviderImpl): NotificationsAccountInfoProvider

    @Binds abstract fun bindDealingAccountInfoProvider(provider: AccountInfoProviderImpl): DealingAccountInfoProvider

    @Binds abstract fun bindMarketsRateAppEventsCommunicator(communicator: RateAppEventsCommunicator): MarketsRateAppEventsCommunicator

    /**
     * RateAppPropertyManager stands behind the session feature's rate-app property interface.
     */
    @Binds abstract fun bindSessionRateAppPropertyManager(manager: RateAppPropertyManager): SessionRateAppPropertyManager

    @Binds internal abstract fun bindAccountNotificationsSettings(settings: NotificationsSettingsImp): AccountNotificationsSettings

    @Binds abstract fun bindBiometricAuthSettings(settings: AndroidBiometricAuthSettings): BiometricAuthSettings

    /**
     * BiometricPromptDialogSetting backs three interfaces: the session dialog-seen setting, plus
     * the accounts and session prompt-when-login interfaces. All three are answered by one class.
     */
    @Binds abstract fun bindBiometricPromptDialogSeenSetting(setting: BiometricPromptDialogSetting): BiometricPromptDialogSeenSetting

    @Binds abstract fun bindAccountsBiometricPromptWhenLogin(setting: BiometricPromptDialogSetting): AccountsBiometricPromptWhenLogin

    @Binds abstract fun bindSessionBiometricPromptWhenLogin(setting: BiometricPromptDialogSetting): SessionBiometricPromptWhenLogin

    /**
     * The biometric cipher provider and authenticator factory are each shared by the session and
     * accounts features, so both features use the same cipher and authenticator implementations.
     */
    @Binds abstract fun bindSessionBiometricCipherProvider(provider: BiometricCipherProvider): SessionBiometricCipherProvider

    @Binds abstract fun bindAccountsBiometricCipherProvider(provider: BiometricCipherProvider): AccountsBiometricCipherProvider

    @Binds abstract fun bindSessionBiometricAuthenticatorFactory(factory: BiometricAuthenticatorFactory): SessionBiometricAuthenticatorFactory

    @Binds abstract fun bindAccountsBiometricAuthenticatorFactory(factory: BiometricAuthenticatorFactory): AccountsBiometricAuthenticatorFactory

    /**
     * DevelopmentPreferences backs the session, dealing and legacy-accounts development-preference
     * interfaces.
     */
    @Binds abstract fun bindSessionDevelopmentPreferences(preferences: DevelopmentPreferences): SessionDevelopmentPreferences

    @Binds abstract fun bindDealingDevelopmentPreferences(preferences: DevelopmentPreferences): DealingDevelopmentPreferences

    /**
     * The accounts feature learns whether bottom navigation is on from the same provider that
     * ConfiguratorsModule uses to pick the deposit screen.
     */
    @Binds abstract fun bindAccountsBottomNavigationEnabledProvider(provider: BottomNavigationEnabledProvider): AccountsBottomNavigationEnabledProvider

    @Binds abstract fun bindMenuItemsProvider(provider: MenuItemsProviderImpl): MenuItemsProvider

    @Binds abstract fun bindHelpGuideEnabledProvider(provider: HelpGuideEnabledProviderImpl): HelpGuideEnabledProvider

    @Binds abstract fun bindSessionTracker(tracker: SessionTrackerImpl): SessionTracker

    /**
     * AppNavigator answers for every feature navigator from here down to payments, so navigation
     * requests from any of these features go to this one class.
     */
    @Binds abstract fun bindSessionNavigator(navigator: AppNavigator): SessionNavigator

    @Binds abstract fun bindDealingNavigator(navigator: AppNavigator): DealingNavigator

    @Binds abstract fun bindMarketsNavigator(navigator: AppNavigator): MarketsNavigator

    @Binds abstract fun bindOnboardingNavigator(navigator: AppNavigator): OnboardingNavigator

    @Binds abstract fun bindNotificationsNavigator(navigator: AppNavigator): NotificationsNavigator

    @Binds abstract fun bindAccountsNavigator(navigator: AppNavigator): AccountsNavigator

    @Binds abstract fun bindPaymentsNavigator(navigator: AppNavigator): PaymentsNavigator

    /**
     * ScreenDecorator serves as both the activity decorator and the fragment decorator.
     */
    @Binds abstract fun bindActivityDecorator(decorator: ScreenDecorator): ActivityDecorator

    @Binds abstract fun bindFragmentDecorator(decorator: ScreenDecorator): FragmentDecorator

    @Binds abstract fun bindLogouter(logouter: LogouterImpl): Logouter

    @Binds abstract fun bindLegacyRateAppEventsCommunicator(communicator: RateAppEventsCommunicator): LegacyRateAppEventsCommunicator

    @Binds abstract fun bindLegacyAccountsDevelopmentPreferences(preferences: DevelopmentPreferences): LegacyAccountsDevelopmentPreferences

    @Binds abstract fun bindLegacyTracker(tracker: LegacyTrackerImpl): LegacyTracker

    @Binds abstract fun bindLegacyLightstreamerEndpointProvider(provider: LegacyLighstreamerEndpointProviderImpl): LegacyLightstreamerEndpointProvider

    /**
     * The provider methods live in the companion because an abstract module cannot be
     * instantiated. Dagger calls them without a module instance, so they cannot use instance
     * state.
     */
    companion object {

        /**
         * Unscoped: the property is read on every injection, so consumers get whatever object
         * AccountInfoProviderImpl exposes at that moment.
         */
        @Provides fun provideLegacyAccountInfoProvider(provider: AccountInfoProviderImpl): LegacyAccountInfoProvider =
            provider.legacyAccountInfoProvider

        /** The streaming server is the production one when the app talks to the production environment. */
        @ProductionStreamingServer
        @Provides fun provideProductionStreamingServer(environmentPreferences: EnvironmentPreferences): Boolean =
            environmentPreferences.get() == Environment.PROD

        /**
         * Same pattern as the legacy provider: the markets view is read from a property of
         * AccountInfoProviderImpl on each injection.
         */
        @Provides fun provideMarketsAccountInfoProvider(provider: AccountInfoProviderImpl): MarketsAccountInfoProvider =
            provider.marketsAccountInfoProvider

        /**
         * The onboarding view comes from the same object's property, again read on each injection.
         */
        @Provides fun provideOnboardingAccountInfoProvider(provider: AccountInfoProviderImpl): OnboardingAccountInfoProvider =
            provider.onboardingAccountInfoProvider

        /**
         * The payments view likewise comes from a property, so payments and the other features
         * share AccountInfoProviderImpl as their source.
         */
        @Provides fun providePaymentsAccountInfoProvider(provider: AccountInfoProviderImpl): PaymentsAccountInfoProvider =
            provider.paymentsAccountInfoProvider
    }
}
