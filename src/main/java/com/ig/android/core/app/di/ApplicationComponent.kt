/*
 * Dagger root component for the application scope. It gathers the listed modules into one graph,
 * and any binding marked @ApplicationScope is created once per component instance and reused.
 * Because it extends the feature parent interfaces and BaseServiceLocator, it must satisfy every
 * method those interfaces declare, so each feature gets its dependencies or subcomponents from
 * this same graph. The component is built through its Builder with an ApplicationModule first;
 * after that, the inject methods fill the @Inject members of the application, the listed
 * activities and fragments, and the view.
 */
package com.ig.android.core.app.di

import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.RefreshingActivity
import com.ig.android.core.app.RootActivity
import com.ig.android.core.app.developmentpreferences.di.DevelopmentPreferencesModule
import com.ig.android.core.app.developmentpreferences.presentation.DevelopmentPreferencesFragment
import com.ig.android.core.app.featureflags.di.FeatureFlagsModule
import com.ig.android.core.app.featureflags.presentation.FeatureFlagsActivity
import com.ig.android.core.app.navigation.deeplinks.di.DeeplinkParentComponent
import com.ig.android.core.app.nointernet.NoInternetBarView
import com.ig.android.core.app.presentation.HomeActivity
import com.ig.android.core.app.presentation.WatchlistActivity
import com.ig.android.core.app.rateapp.RateAppDialogFragment
import com.ig.android.core.app.updateapp.decorator.InAppUpdatesFragment
import com.ig.android.core.app.whatsnew.showcase.ShowcaseFragment
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.di.BaseServiceLocator
import com.ig.android.core.dealing.deal.chart.di.ChartModule
import com.ig.android.core.dealing.di.DealingParentComponent
import com.ig.android.core.dealing.marketinfo.kid.di.KeyInformationDocumentsModule
import com.ig.android.core.dealing.settings.di.DealSettingsModule
import com.ig.android.core.session.di.LoginModule
import com.ig.android.core.session.di.LoginParentComponent
import com.ig.legacy.di.LegacyAppParentComponent
import com.zenmeria.android.accounts.di.AccountsParentComponent
import com.zenmeria.android.contactdetails.di.ContactDetailsModule
import com.zenmeria.android.markets.di.MarketsParentComponent
import com.zenmeria.android.news.di.NewsParentComponent
import com.zenmeria.android.notifications.di.NotificationsModule
import com.zenmeria.android.notifications.di.NotificationsParentComponent
import com.zenmeria.android.payments.di.PayPalRiskComponentModule
import com.zenmeria.android.payments.di.PaymentsParentComponent
import com.zenmeria.onboarding.OnboardingParentComponent
import com.zenmeria.onboarding.pendingrequirements.di.PendingRequirementsModule
import com.zenmeria.onboarding.professionalstatus.di.ProfessionalStatusApiModule

import dagger.Component

/**
 * Ties the component to ApplicationScope: bindings carrying this scope are cached for the
 * component's lifetime, and Dagger rejects bindings with any other scope in this graph.
 */
@ApplicationScope
@Component(
    modules = [
        ApplicationModule::class,
        BindsModule::class,
        NetworkModule::class,
        SerializationModule::class,
        LightstreamerModule::class,
        LoggersModule::class,
        FormattersModule::class,
        ConfiguratorsModule::class,
        BalanceModule::class,
        MigrationsModule::class,
        DeveloperToolsModule::class,
        TrackingModule::class,
        ShowcaseModule::class,
        FeatureFlagsModule::class,
        DevelopmentPreferencesModule::class,
        PayPalRiskComponentModule::class,
        LoginModule::class,
        NotificationsModule::class,
        ContactDetailsModule::class,
        ProfessionalStatusApiModule::class,
        PendingRequirementsModule::class,
        ChartModule::class,
        DealSettingsModule::class,
        KeyInformationDocumentsModule::class
    ]
)
/**
 * Dagger generates implementations for every provision and factory method of these parent
 * interfaces. Compilation fails if one of them needs a binding that no listed module or injectable
 * class supplies.
 */
interface ApplicationComponent :
    MarketsParentComponent,
    LoginParentComponent,
    DealingParentComponent,
    OnboardingParentComponent,
    PaymentsParentComponent,
    NotificationsParentComponent,
    BaseServiceLocator,
    LegacyAppParentComponent,
    AccountsParentComponent,
    DeeplinkParentComponent,
    NewsParentComponent {

    fun inject(app: IgApplication)

    fun inject(activity: RefreshingActivity)

    fun inject(activity: RootActivity)

    fun inject(fragment: DevelopmentPreferencesFragment)

    fun inject(activity: FeatureFlagsActivity)

    /**
     * Views are inflated by the framework, not built by Dagger, so the view has to request
     * injection through this method before using its injected members.
     */
    fun inject(view: NoInternetBarView)

    fun inject(activity: HomeActivity)

    fun inject(activity: WatchlistActivity)

    fun inject(fragment: RateAppDialogFragment)

    fun inject(fragment: InAppUpdatesFragment)

    fun inject(fragment: ShowcaseFragment)

    /**
     * The builder has one required setter. ApplicationModule takes the application and
     * SharedPreferences in its constructor, so Dagger cannot create it, and build() throws
     * IllegalStateException if applicationModule was never called. Modules without constructor
     * arguments, such as BalanceModule, are created by Dagger itself.
     */
    @Component.Builder
    interface Builder {

        fun applicationModule(module: ApplicationModule): Builder

        fun build(): ApplicationComponent
    }
}
