/*
 * Adds a RestrictedAccountFragment into the restrictionBarContainer view of a decorated screen
 * that has one, only when the screen is created fresh.
 */
package com.ig.android.core.app.decorator

import android.annotation.SuppressLint
import com.ig.android.core.app.R
import com.ig.android.core.base.Decoratable
import com.zenmeria.onboarding.restrictedaccount.RestrictedAccountFragment
import javax.inject.Inject

class RestrictedAccountDecoratorCommand @Inject constructor() : (Decoratable) -> Unit {

    override fun invoke(decoratable: Decoratable) {
        showRestrictedAccountBar(decoratable)
    }

    @SuppressLint("CommitTransaction")
    fun showRestrictedAccountBar(decoratable: Decoratable) {
        decoratable.apply {
            // Both conditions must hold, so a missing container always skips. The saved-state
            // check keeps recreation from adding a second fragment beside the one the fragment
            // manager restores.
            if (hasView(R.id.restrictionBarContainer) && !hasSavedInstanceState()) {
                getFragmentManager().beginTransaction()
                        .add(R.id.restrictionBarContainer, RestrictedAccountFragment())
                        .commit()
            }
        }
    }
}
