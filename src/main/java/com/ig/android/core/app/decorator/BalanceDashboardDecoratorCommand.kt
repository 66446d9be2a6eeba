/*
 * Adds a BalanceDashboardFragment into the bottomBarContainer view of a decorated screen that has
 * one, but only when the screen is created fresh.
 */
package com.ig.android.core.app.decorator

import android.annotation.SuppressLint
import com.ig.android.core.base.Decoratable
import com.ig.legacy.R
import com.zenmeria.android.accounts.dashboard.presentation.BalanceDashboardFragment
import javax.inject.Inject

class BalanceDashboardDecoratorCommand @Inject constructor() : (Decoratable) -> Unit {
    override operator fun invoke(decoratable: Decoratable) { showBalanceDashboard(decoratable) }

    @SuppressLint("CommitTransaction")
    fun showBalanceDashboard(decoratable: Decoratable) {
        decoratable.apply {
            // Skipping screens with saved state stops a second dashboard being added on
            // recreation, beside the one the fragment manager restores. A screen without the
            // container gets nothing.
            if (!hasSavedInstanceState() && hasView(R.id.bottomBarContainer)) {
                getFragmentManager().beginTransaction()
                    .add(R.id.bottomBarContainer, BalanceDashboardFragment())
                    .commit()
            }
        }
    }
}
