/*
 * Adds the LGT fragment to activities that require a session refresh, so only those screens react
 * to logout messages. Fragment decoratables are never decorated.
 */
package com.ig.android.core.session.lgt

import com.ig.android.core.base.Decoratable
import com.ig.android.core.base.isSessionRefreshRequired
import javax.inject.Inject

class LGTMessageDecoratorCommand @Inject constructor() : (Decoratable) -> Unit {

    override fun invoke(data: Decoratable) {
        if (shouldDecorate(data)) {
            // addIfAbsent makes repeated invocations on the same activity harmless.
            LGTFragment.addIfAbsent(data.getFragmentManager())
        }
    }

    private fun shouldDecorate(decoratable: Decoratable) =
        when (decoratable) {
            is Decoratable.ActivityDecoratable ->
                decoratable.getActivity().isSessionRefreshRequired
            is Decoratable.FragmentDecoratable ->
                false
        }
}
