/*
 * Implemented by the host activity to navigate to turbos in a given direction.
 */
package com.ig.android.core.dealing.deal.mtf.details

import com.ig.android.core.dealing.data.TurbosDirection

interface TurbosNavigator {
    fun navigateToTurbos(turbosDirection: TurbosDirection)
}
