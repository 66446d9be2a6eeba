package com.ig.android.core.app.navigation

import com.ig.android.core.base.AccountType
import com.zenmeria.android.accounts.account.model.AccountInfo

/**
 * Price alerts come with every account but the MTF ones, which deal on an exchange's own terms;
 * the menu offers the alerts screen and the launcher its shortcut by this rule.
 */
internal fun AccountInfo.isAlertsEnabled(): Boolean = accountType != AccountType.Mtf
