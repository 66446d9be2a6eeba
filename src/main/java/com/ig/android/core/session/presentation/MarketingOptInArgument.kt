/*
 * Reads the marketingOptIn flag written by DemoSignUpBundleWriter; a missing key yields false.
 */
package com.ig.android.core.session.presentation

import android.os.Bundle

internal object MarketingOptInArgument : (Bundle) -> Boolean {

    override fun invoke(bundle: Bundle): Boolean = bundle.getBoolean("marketingOptIn")
}
