/*
 * Builds the DecoratorCommandsProvider that ScreenDecorator is constructed from, gathering
 * seventeen constructor arguments: screen decorator commands, trackers, a Boolean flag and a
 * professional status upgrade decorator. get() resolves sixteen providers immediately, in
 * constructor order. It passes the professional status provider through unresolved, so that
 * decorator is obtained only when the DecoratorCommandsProvider later asks for it. Every call to
 * get() asks all the other providers again.
 */
package com.ig.android.core.app.decorator;

import com.ig.android.core.app.rateapp.RateAppDecoratorCommand;
import com.ig.android.core.app.updateapp.decorator.InAppUpdatesDecoratorCommand;
import com.ig.android.core.app.whatsnew.WhatsNewDecoratorCommand;
import com.ig.android.core.session.lgt.LGTMessageDecoratorCommand;
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeDecorator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DecoratorCommandsProvider_Factory implements Factory<DecoratorCommandsProvider> {
  /**
   * Resolved first. The field order here matches the constructor's parameter order, which get()
   * and newInstance rely on because they forward every value by position.
   */
  private final Provider<ToolbarDecoratorCommand> toolbarCommandProvider;

  private final Provider<BalanceDashboardDecoratorCommand> balanceDashboardCommandProvider;

  private final Provider<NoInternetConnectionDecoratorCommand> noInternetCommandProvider;

  private final Provider<RestrictedAccountDecoratorCommand> restrictedAccountCommandProvider;

  private final Provider<SearchMarketsDecoratorCommand> searchMarketsCommandProvider;

  private final Provider<AppCenterUpdaterDecoratorCommand> appCenterUpdaterCommandProvider;

  private final Provider<LGTMessageDecoratorCommand> lgtMessageCommandProvider;

  private final Provider<WatchlistMenuButtonDecorator> watchlistMenuButtonProvider;

  /**
   * Supplies the flag that newInstance receives as the primitive multiWatchlist; get() unboxes it,
   * so a null from this provider would throw NullPointerException.
   */
  private final Provider<Boolean> booleanProvider;

  /**
   * Kept as a Provider all the way into DecoratorCommandsProvider, unlike the other sixteen
   * dependencies. The ProfessionalStatusUpgradeDecorator is obtained only when that class calls
   * get() on it, which may happen several times or never.
   */
  private final Provider<ProfessionalStatusUpgradeDecorator> professionalStatusUpgradeProvider;

  private final Provider<PageViewTrackerDecorationCommand> pageViewTrackerCommandProvider;

  private final Provider<RateAppDecoratorCommand> rateAppCommandProvider;

  private final Provider<WhatsNewDecoratorCommand> whatsNewCommandProvider;

  private final Provider<InAppUpdatesDecoratorCommand> inAppUpdatesCommandProvider;

  /**
   * OrientationTrackableDecorator is itself built from three unresolved tracker providers, so
   * resolving it here does not yet build any rotation tracker.
   */
  private final Provider<OrientationTrackableDecorator> orientationTrackableProvider;

  private final Provider<DarkModeTrackerDecoratorCommand> darkModeTrackerCommandProvider;

  /**
   * Resolved last, as the seventeenth argument, so any failure in building it happens only after
   * every earlier dependency has already been obtained.
   */
  private final Provider<SensitiveDataProtectionDecoratorCommand> sensitiveDataProtectionCommandProvider;

  public DecoratorCommandsProvider_Factory(
      Provider<ToolbarDecoratorCommand> toolbarCommandProvider,
      Provider<BalanceDashboardDecoratorCommand> balanceDashboardCommandProvider,
      Provider<NoInternetConnectionDecoratorCommand> noInternetCommandProvider,
      Provider<RestrictedAccountDecoratorCommand> restrictedAccountCommandProvider,
      Provider<SearchMarketsDecoratorCommand> searchMarketsCommandProvider,
      Provider<AppCenterUpdaterDecoratorCommand> appCenterUpdaterCommandProvider,
      Provider<LGTMessageDecoratorCommand> lgtMessageCommandProvider,
      Provider<WatchlistMenuButtonDecorator> watchlistMenuButtonProvider,
      Provider<Boolean> booleanProvider,
      Provider<ProfessionalStatusUpgradeDecorator> professionalStatusUpgradeProvider,
      Provider<PageViewTrackerDecorationCommand> pageViewTrackerCommandProvider,
      Provider<RateAppDecoratorCommand> rateAppCommandProvider,
      Provider<WhatsNewDecoratorCommand> whatsNewCommandProvider,
      Provider<InAppUpdatesDecoratorCommand> inAppUpdatesCommandProvider,
      Provider<OrientationTrackableDecorator> orientationTrackableProvider,
      Provider<DarkModeTrackerDecoratorCommand> darkModeTrackerCommandProvider,
      Provider<SensitiveDataProtectionDecoratorCommand> sensitiveDataProtectionCommandProvider) {
    this.toolbarCommandProvider = toolbarCommandProvider;
    this.balanceDashboardCommandProvider = balanceDashboardCommandProvider;
    this.noInternetCommandProvider = noInternetCommandProvider;
    this.restrictedAccountCommandProvider = restrictedAccountCommandProvider;
    this.searchMarketsCommandProvider = searchMarketsCommandProvider;
    this.appCenterUpdaterCommandProvider = appCenterUpdaterCommandProvider;
    this.lgtMessageCommandProvider = lgtMessageCommandProvider;
    this.watchlistMenuButtonProvider = watchlistMenuButtonProvider;
    this.booleanProvider = booleanProvider;
    this.professionalStatusUpgradeProvider = professionalStatusUpgradeProvider;
    this.pageViewTrackerCommandProvider = pageViewTrackerCommandProvider;
    this.rateAppCommandProvider = rateAppCommandProvider;
    this.whatsNewCommandProvider = whatsNewCommandProvider;
    this.inAppUpdatesCommandProvider = inAppUpdatesCommandProvider;
    this.orientationTrackableProvider = orientationTrackableProvider;
    this.darkModeTrackerCommandProvider = darkModeTrackerCommandProvider;
    this.sensitiveDataProtectionCommandProvider = sensitiveDataProtectionCommandProvider;
  }

  @Override
  public DecoratorCommandsProvider get() {
    // Arguments resolve left to right; the tenth is the professionalStatusUpgradeProvider field
    // itself rather than its value, and the ninth is unboxed from Boolean to boolean.
    return newInstance(toolbarCommandProvider.get(), balanceDashboardCommandProvider.get(), noInternetCommandProvider.get(), restrictedAccountCommandProvider.get(), searchMarketsCommandProvider.get(), appCenterUpdaterCommandProvider.get(), lgtMessageCommandProvider.get(), watchlistMenuButtonProvider.get(), booleanProvider.get(), professionalStatusUpgradeProvider, pageViewTrackerCommandProvider.get(), rateAppCommandProvider.get(), whatsNewCommandProvider.get(), inAppUpdatesCommandProvider.get(), orientationTrackableProvider.get(), darkModeTrackerCommandProvider.get(), sensitiveDataProtectionCommandProvider.get());
  }

  /**
   * Every parameter except professionalStatusUpgradeProvider is a finished object. Inserting or
   * reordering a parameter means updating get() and the constructor call together, because all
   * values are forwarded by position.
   */
  public static DecoratorCommandsProvider newInstance(ToolbarDecoratorCommand toolbarCommand,
      BalanceDashboardDecoratorCommand balanceDashboardCommand,
      NoInternetConnectionDecoratorCommand noInternetCommand,
      RestrictedAccountDecoratorCommand restrictedAccountCommand,
      SearchMarketsDecoratorCommand searchMarketsCommand,
      AppCenterUpdaterDecoratorCommand appCenterUpdaterCommand,
      LGTMessageDecoratorCommand lgtMessageCommand,
      WatchlistMenuButtonDecorator watchlistMenuButton, boolean multiWatchlist,
      Provider<ProfessionalStatusUpgradeDecorator> professionalStatusUpgradeProvider,
      PageViewTrackerDecorationCommand pageViewTrackerCommand,
      RateAppDecoratorCommand rateAppCommand, WhatsNewDecoratorCommand whatsNewCommand,
      InAppUpdatesDecoratorCommand inAppUpdatesDecoratorCommand,
      OrientationTrackableDecorator orientationTrackableDecorator,
      DarkModeTrackerDecoratorCommand darkModeTrackerDecoratorCommand,
      SensitiveDataProtectionDecoratorCommand sensitiveDataProtectionDecoratorCommand) {
    return new DecoratorCommandsProvider(toolbarCommand, balanceDashboardCommand, noInternetCommand, restrictedAccountCommand, searchMarketsCommand, appCenterUpdaterCommand, lgtMessageCommand, watchlistMenuButton, multiWatchlist, professionalStatusUpgradeProvider, pageViewTrackerCommand, rateAppCommand, whatsNewCommand, inAppUpdatesDecoratorCommand, orientationTrackableDecorator, darkModeTrackerDecoratorCommand, sensitiveDataProtectionDecoratorCommand);
  }
}
