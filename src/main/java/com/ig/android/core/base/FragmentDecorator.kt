package com.ig.android.core.base

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Represents an object that can decorate a given [Fragment]
 */
interface FragmentDecorator {

    /**
     * Decorates the given [Fragment]
     *
     * @param fragment [Fragment] to decorate
     * @param savedInstanceState [Bundle] that was passed onto the callback lifecycle
     *
     */
    fun decorate(
        fragment: Fragment,
        savedInstanceState: Bundle?
    )
}
