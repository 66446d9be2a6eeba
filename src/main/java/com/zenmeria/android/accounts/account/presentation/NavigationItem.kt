/*
 * Defines the fixed set of account menu entries, each pairing an icon, a title builder and a
 * command. Titles are functions of a StringResolver, so the text is resolved only when a caller
 * supplies a resolver. Commands take the AccountsNavigator and the AccountView, and the singleton
 * objects in this package fill these function-typed slots. The command objects route through the
 * view's withActivity.
 */
package com.zenmeria.android.accounts.account.presentation

import androidx.annotation.DrawableRes
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.navigation.AccountsNavigator

/**
 * Each entry's title must be a (StringResolver) -> String and each command a (AccountsNavigator,
 * AccountView) -> Unit. Objects implementing Function1 or Function2 with those signatures can be
 * passed directly.
 */
enum class NavigationItem(
    @DrawableRes val iconId: Int,
    val title: (StringResolver) -> String,
    val navigationCommand: (AccountsNavigator, AccountView) -> Unit
) {
    FEATURE_FLAGS(
        iconId = R.drawable.ic_settings_24dp,
        title = FeatureFlagsTitle,
        navigationCommand = FeatureFlagsAction
    ),

    /**
     * Unlike the navigator-based commands, UpdateAppCommand ignores the navigator and calls the
     * view's startAppUpdate.
     */
    UPDATE_APP(
        iconId = R.drawable.ic_update_with_badge,
        title = UpdateAppTitle,
        navigationCommand = UpdateAppCommand
    ),

    /**
     * This entry is given AccountViewRefreshAction as its command rather than a navigator method
     * reference.
     */
    INSTALL_APP(
        iconId = R.drawable.ic_install_with_badge,
        title = InstallAppTitle,
        navigationCommand = AccountViewRefreshAction
    ),

    UPGRADE_TO_LIVE(
        iconId = R.drawable.ic_account_plus_24dp,
        title = CreateLiveAccountTitle,
        navigationCommand = CreateLiveAccountAction
    ),

    MANAGE_ACCOUNTS(
        iconId = R.drawable.ic_account_24dp,
        title = MyAccountsTitle,
        navigationCommand = ManageAccountsCommand
    ),

    ADD_ACCOUNT(
        iconId = R.drawable.ic_add_circle_outline_24dp,
        title = AddAccountTitle,
        navigationCommand = AddAccountCommand
    ),

    HISTORY(
        iconId = R.drawable.ic_history_24dp,
        title = HistoryTitle,
        navigationCommand = HistoryCommand
    ),

    ALERTS(
        iconId = R.drawable.ic_alert_24dp,
        title = AlertsTitle,
        navigationCommand = AlertsCommand
    ),

    SIPP_PAYMENTS(
        iconId = R.drawable.ic_payments_24dp,
        title = SippPaymentsTitle,
        navigationCommand = SippPaymentsAction
    ),

    TRANSFER_FUNDS(
        iconId = R.drawable.ic_payments_24dp,
        title = TransferFundsTitle,
        navigationCommand = TransferFundsAction
    ),

    SIGNALS(
        iconId = R.drawable.ic_signal_centre_24dp,
        title = SignalsTitle,
        navigationCommand = SignalsCentreAction
    ),

    ECONOMIC_CALENDAR(
        iconId = R.drawable.ic_calendar_blank_24dp,
        title = EconomicCalendarTitle,
        navigationCommand = EconomicCalendarAction
    ),

    INBOX(
        iconId = R.drawable.ic_mail_24dp,
        title = InboxTitle,
        navigationCommand = InboxAction
    ),

    NEWS(
        iconId = R.drawable.ic_news_24dp,
        title = NewsTitle,
        navigationCommand = NavigateToNewsHandler
    ),

    /**
     * SETTINGS reuses the same icon as FEATURE_FLAGS. Likewise, SIPP_PAYMENTS shares an icon with
     * TRANSFER_FUNDS, and the two support entries share one.
     */
    SETTINGS(
        iconId = R.drawable.ic_settings_24dp,
        title = SettingsTitleResolver,
        navigationCommand = NavigateToSettingsHandler
    ),

    SUPPORT_AND_FEEDBACK(
        iconId = R.drawable.ic_help_24dp,
        title = SupportAndFeedbackTitleResolver,
        navigationCommand = NavigateToSupportAndCommunityHandler
    ),

    SUPPORT_AND_COMMUNITY(
        iconId = R.drawable.ic_help_24dp,
        title = SupportAndCommunityTitleResolver,
        navigationCommand = SupportAndCommunityCommand
    ),

    LOGOUT(
        iconId = R.drawable.ic_logout_24dp,
        title = LogoutTitle,
        navigationCommand = LogoutCommand
    );

    /**
     * Returns the declaration position, so FEATURE_FLAGS is 0, HISTORY is 6 and LOGOUT is 17.
     * Adding, removing or reordering constants shifts every later index.
     */
    fun index(): Int = this.ordinal
}
