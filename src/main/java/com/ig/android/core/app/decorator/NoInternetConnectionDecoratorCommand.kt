/*
 * Puts a NoInternetBarView, built with the screen's activity as context, into the
 * noInternetBarContainer view group of any decorated screen that has one.
 */
package com.ig.android.core.app.decorator

import android.view.ViewGroup
import com.ig.android.core.app.R
import com.ig.android.core.app.nointernet.NoInternetBarView
import com.ig.android.core.base.Decoratable
import javax.inject.Inject

class NoInternetConnectionDecoratorCommand @Inject constructor() : (Decoratable) -> Unit {
    override operator fun invoke(decoratable: Decoratable) { addNoInternetBar(decoratable) }

    fun addNoInternetBar(decoratable: Decoratable) {
        // A screen without the container gets null here and is left alone. There is no saved-state
        // check, so a bar is added on every decoration.
        decoratable.findViewById<ViewGroup>(R.id.noInternetBarContainer)?.apply {
            addView(NoInternetBarView(decoratable.getActivity()))
        }
    }
}
