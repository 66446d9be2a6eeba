/*
 * Reads email from a Bundle; a missing key throws NullPointerException.
 */
package com.ig.android.core.session.presentation

import android.os.Bundle

internal object EmailArgument : (Bundle) -> String {

    override fun invoke(bundle: Bundle): String = bundle.getString("email")!!
}
