/*
 * Builds the ordered list of decorator commands that ScreenDecorator runs for each activity and
 * fragment. Each command is a function of Decoratable and decides for itself whether a screen
 * qualifies, so the same list serves every screen. The list order is the order in which the
 * commands run. The professional status upgrade decorator joins the list only when the injected
 * flag is set.
 */
package com.ig.android.core.app.decorator

import com.ig.android.core.app.rateapp.RateAppDecoratorCommand
import com.ig.android.core.app.updateapp.decorator.InAppUpdatesDecoratorCommand
import com.ig.android.core.app.whatsnew.WhatsNewDecoratorCommand
import com.ig.android.core.base.Decoratable
import com.ig.android.core.session.lgt.LGTMessageDecoratorCommand
import com.zenmeria.onboarding.professionalstatus.di.UpgradeFunctionalityEnabled
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeDecorator
import javax.inject.Inject
import javax.inject.Provider

class DecoratorCommandsProvider @Inject internal constructor(
    toolbarDecoratorCommand: ToolbarDecoratorCommand,
    balanceDashboardDecorator: BalanceDashboardDecoratorCommand,
    noInternetDecorator: NoInternetConnectionDecoratorCommand,
    restrictedAccountDecoratorCommand: RestrictedAccountDecoratorCommand,
    searchMarketsDecoratorCommand: SearchMarketsDecoratorCommand,
    appCenterUpdaterDecoratorCommand: AppCenterUpdaterDecoratorCommand,
    lgtMessageDecoratorCommand: LGTMessageDecoratorCommand,
    watchlistMenuButtonDecorator: WatchlistMenuButtonDecorator,
    @UpgradeFunctionalityEnabled upgradeFunctionalityEnabled: Boolean,
    professionalStatusUpgradeDecorator: Provider<ProfessionalStatusUpgradeDecorator>,
    pageViewTrackerDecorationCommand: PageViewTrackerDecorationCommand,
    rateAppDecoratorCommand: RateAppDecoratorCommand,
    whatsNewDecoratorCommand: WhatsNewDecoratorCommand,
    inAppUpdatesDecoratorCommand: InAppUpdatesDecoratorCommand,
    orientationTrackableDecorator: OrientationTrackableDecorator,
    darkModeTrackerDecoratorCommand: DarkModeTrackerDecoratorCommand,
    sensitiveDataProtectionDecoratorCommand: SensitiveDataProtectionDecoratorCommand
) {
    /**
     * Built as a mutable list so the optional decorator can be appended, then copied by toList
     * into a read-only List. With the flag on the list holds 16 commands; with it off it holds 15.
     */
    val commands = mutableListOf<(Decoratable) -> Unit>(
        toolbarDecoratorCommand,
        balanceDashboardDecorator,
        noInternetDecorator,
        restrictedAccountDecoratorCommand,
        searchMarketsDecoratorCommand,
        appCenterUpdaterDecoratorCommand,
        lgtMessageDecoratorCommand,
        watchlistMenuButtonDecorator,
        pageViewTrackerDecorationCommand,
        rateAppDecoratorCommand,
        whatsNewDecoratorCommand,
        inAppUpdatesDecoratorCommand,
        orientationTrackableDecorator,
        darkModeTrackerDecoratorCommand,
        sensitiveDataProtectionDecoratorCommand
    ).apply {
        // The Provider is resolved only inside this branch, so the upgrade decorator is never
        // created when the feature is off. When it is on, it runs after every other command.
        if (upgradeFunctionalityEnabled) add(professionalStatusUpgradeDecorator.get())
    }.toList()
}
