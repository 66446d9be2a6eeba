/*
 * Reads the MarketDataAwareScreen stored under "screen" and throws if it is missing.
 */
package com.ig.android.core.dealing.deal.tabs

import android.os.Bundle

internal object ScreenArgumentReader : (Bundle) -> MarketDataAwareScreen {
    override fun invoke(bundle: Bundle): MarketDataAwareScreen {
        return bundle.getParcelable("screen")!!
    }
}
