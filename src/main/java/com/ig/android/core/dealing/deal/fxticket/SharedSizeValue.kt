/*
 * Holds the last entered size, shared within the deal scope. It stays null until the first input
 * change.
 */
package com.ig.android.core.dealing.deal.fxticket

import com.ig.android.core.dealing.di.DealScope
import javax.inject.Inject

@DealScope
class SharedSizeValue @Inject constructor() {
    var value: String? = null
}
