/*
 * Adds a headless in-app-updates fragment to the activity being decorated, and does nothing for
 * decoratables that are not activities.
 */
package com.ig.android.core.app.updateapp.decorator

import com.ig.android.core.base.Decoratable

import javax.inject.Inject

private const val IN_APP_UPDATES_FRAGMENT_TAG = "in_app_updates_fragment_tag"

internal class InAppUpdatesDecoratorCommand @Inject constructor() : (Decoratable) -> Unit {

    override fun invoke(decoratable: Decoratable) {
        (decoratable as? Decoratable.ActivityDecoratable)?.let {
            // Adds the fragment only on a fresh start, because after recreation the fragment
            // manager brings back the fragment it already holds, and adding again would attach a
            // second one.
            if (!it.hasSavedInstanceState()) {
                it.getFragmentManager().beginTransaction()
                        .add(
                                InAppUpdatesFragment(),
                                IN_APP_UPDATES_FRAGMENT_TAG
                        )
                        .commit()
            }
        }
    }
}
