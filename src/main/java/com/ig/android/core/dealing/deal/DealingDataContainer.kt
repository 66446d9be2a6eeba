/*
 * Data a dealing screen exposes. Only the instrument name has to be supplied. The other properties
 * default to no deal id, disabled, no direction and no initial screen.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.tabs.InitialScreen

interface DealingDataContainer : EpicContainer {
    val instrumentName: String
    val dealId: String? get() = null
    val isEnabled: Boolean get() = false
    val direction: DealDirection get() = DealDirection.NONE
    val initialScreen: InitialScreen? get() = null
}
