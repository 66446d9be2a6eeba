/*
 * Declares the Dagger subcomponent for the legacy application scope. It is built from four
 * modules, hands out child feature components and fills injection targets. Children created here
 * inherit its bindings, including the shared executor, invoker and parsers from LegacyAppModule.
 * Methods that take a module build a child from that module instance, while the parameterless ones
 * build children that need no module argument.
 */
package com.ig.legacy.di

import com.ig.legacy.android.signals.di.SignalsDealingComponent
import com.ig.legacy.client.di.ClientDetailsMappingModule
import com.ig.legacy.client.di.ClientDetailsModule
import com.ig.legacy.di.scope.LegacyApplicationScope
import com.ig.legacy.economiccalendar.di.EconomicCalendarComponent
import com.ig.legacy.inbox.ioc.InboxMessageDetailsServiceLocator
import com.ig.legacy.inbox.ioc.InboxMessageListServiceLocator
import com.ig.legacy.myaccounts.di.MyAccountsComponent
import com.ig.legacy.myaccounts.di.MyAccountsModule
import com.ig.legacy.passwordreset.android.di.PasswordResetComponent
import com.ig.legacy.passwordreset.android.di.PasswordResetModule
import com.ig.legacy.passwordsent.PasswordSentActivity
import com.ig.legacy.stockbroking.di.StockbrokingComponent
import com.ig.legacy.thirtydaytrading.android.di.DocumentRequirementsComponent
import com.ig.legacy.thirtydaytrading.android.di.DocumentRequirementsModule
import com.ig.legacy.thirtydaytrading.android.di.DocumentUploadComponent
import com.ig.legacy.thirtydaytrading.android.di.DocumentUploadModule
import dagger.Subcomponent

/**
 * Bindings marked with this scope are created once per instance of this component.
 */
@LegacyApplicationScope
@Subcomponent(
    modules = [
        LegacyAppModule::class,
        ClientDetailsModule::class,
        com.ig.legacy.myaccounts.di.ClientDetailsModule::class,
        ClientDetailsMappingModule::class
    ]
)
interface LegacyAppComponent {

    fun createMyAccountsComponent(module: MyAccountsModule): MyAccountsComponent

    fun getEconomicCalendarComponent(): EconomicCalendarComponent

    fun createSignalsDealingComponent(module: LoaderBasedFeatureModule): SignalsDealingComponent

    fun createPasswordResetComponent(module: PasswordResetModule): PasswordResetComponent

    /**
     * Fills the injectable members of an activity that the framework creates itself, since such an
     * activity cannot receive constructor injection.
     */
    fun inject(activity: PasswordSentActivity)

    fun getStockbrokingComponent(): StockbrokingComponent

    fun createDocumentRequirementsComponent(module: DocumentRequirementsModule): DocumentRequirementsComponent

    fun createDocumentUploadComponent(module: DocumentUploadModule): DocumentUploadComponent

    fun getInboxMessageListServiceLocator(): InboxMessageListServiceLocator

    fun getInboxMessageDetailsServiceLocator(): InboxMessageDetailsServiceLocator
}
