/*
 * Holds one ticket state that the presenter combines and the parser reads.
 */
package com.ig.android.core.dealing.deal.close

import com.ig.android.core.dealing.deal.advanced.AdvancedData
import com.ig.android.core.dealing.deal.advanced.AdvancedDataAware

data class Data(
    val viewData: ViewData,
    override val advancedData: AdvancedData
) : AdvancedDataAware
