/*
 * Groups the account, Lightstreamer URL, environment and demo flag for dealing setup.
 */
package com.ig.mapping

import com.ig.android.core.commons.api.Environment
import com.ig.android.core.dealing.account.Account

data class DealingFacadeInit(
    val account: Account,
    val lightstreamerUrl: String,
    val environment: Environment,
    val isDemo: Boolean
)
