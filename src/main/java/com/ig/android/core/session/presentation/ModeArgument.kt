/*
 * Turns the stored mode name back into a Mode; a missing key throws NullPointerException, and an
 * unknown name throws IllegalArgumentException.
 */
package com.ig.android.core.session.presentation

import android.os.Bundle

internal object ModeArgument : (Bundle) -> Mode {

    override fun invoke(bundle: Bundle): Mode {
        val string = bundle.getString("mode")!!
        return Mode.valueOf(string)
    }
}
