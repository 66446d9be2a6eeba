package com.ig.android.core.base

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * It manages a headless (without any UI) "background" fragment.
 */
open class NoUiFragment : Fragment() {

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Marks the saved state so a recreated instance can tell it was restored.
        outState.putBoolean("restored", true)
    }

    companion object
}
