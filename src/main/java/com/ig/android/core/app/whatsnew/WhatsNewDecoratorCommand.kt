/*
 * Registers the what's-new dialog callbacks on an activity, but only when that activity is exactly
 * the app's initial activity class.
 */
package com.ig.android.core.app.whatsnew

import com.ig.android.core.app.navigation.InitialScreenProvider
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.Decoratable

import javax.inject.Inject

internal class WhatsNewDecoratorCommand @Inject constructor(
        private val controller: WhatsNewLauncherController,
        private val initialScreenProvider: InitialScreenProvider
) : (Decoratable) -> Unit {

    override fun invoke(decoratable: Decoratable) {

        if (decoratable is Decoratable.ActivityDecoratable)
            // The exact class comparison rules out subclasses of the initial activity, and the
            // cast below requires that class to extend BaseActivity.
            if(initialScreenProvider.getInitialActivityClass() == decoratable.getActivity().javaClass) {
                WhatsNewDialogCallbacks(
                    decoratable.getActivity() as BaseActivity,
                    controller
                ).start()
            }
    }
}
