/*
 * Reads finish_on_failure from a Bundle; a missing key yields false rather than throwing.
 */
package com.ig.android.core.session.presentation

import android.os.Bundle

internal object FinishOnFailureArgument : (Bundle) -> Boolean {

    override fun invoke(bundle: Bundle): Boolean = bundle.getBoolean("finish_on_failure")
}
