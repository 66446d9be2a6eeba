/*
 * Starts the AppCenter SDK with its Distribute service when a decorated screen meets the
 * update-check condition. Invoking the command as a function hands straight over to
 * startUpdateCheck.
 */
package com.ig.android.core.app.decorator

import android.app.Application
import com.ig.android.core.base.Decoratable
import com.ig.android.core.session.presentation.LoginActivity
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.distribute.Distribute
import javax.inject.Inject

class AppCenterUpdaterDecoratorCommand @Inject constructor() : (Decoratable) -> Unit {
    override operator fun invoke(decoratable: Decoratable) { startUpdateCheck(decoratable) }

    fun startUpdateCheck(decoratable: Decoratable) {
        // A fragment decoratable never passes this check, because isUpdateCheckNeeded returns
        // false for it. For an activity, the activity must be a LoginActivity before anything else
        // is considered.
        if (decoratable.isUpdateCheckNeeded){
            val application: Application = decoratable.getActivity().application
            // AppCenter is given the activity's Application rather than the activity itself.
            AppCenter.start(application, "", Distribute::class.java)
        }
    }

    // The app secret is empty in this build, so the update check never starts
    private val Decoratable.isUpdateCheckNeeded: Boolean
    get() = when(this) {
        is Decoratable.ActivityDecoratable -> getActivity() is LoginActivity && "".isNotEmpty()
        is Decoratable.FragmentDecoratable -> false
    }
}
