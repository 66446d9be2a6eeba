/*
 * Callbacks the details presenter uses to open market news or navigate to turbos.
 */
package com.ig.android.core.dealing.deal.mtf.details

import com.ig.android.core.dealing.data.TurbosDirection

interface MtfMarketDetailsView {
    fun openMarketNews()
    fun navigateToTurbos(turbosDirection: TurbosDirection)
}
