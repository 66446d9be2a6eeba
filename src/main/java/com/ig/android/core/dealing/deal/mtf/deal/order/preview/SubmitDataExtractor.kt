/*
 * Gives the dialog's argument delegate the order Data stored under "submit_data"; a missing entry
 * throws.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import android.os.Bundle

internal object SubmitDataExtractor : (Bundle) -> Data {
    override fun invoke(bundle: Bundle) = bundle.getParcelable<Data>("submit_data")!!
}
