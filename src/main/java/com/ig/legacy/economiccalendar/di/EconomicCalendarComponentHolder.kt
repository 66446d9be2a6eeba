/*
 * View model that keeps one EconomicCalendarComponent per activity, so that activity's fragments
 * share it and it survives configuration changes.
 */
package com.ig.legacy.economiccalendar.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.legacy.di.LegacyAppParentApp

class EconomicCalendarComponentHolder(app: Application)
    : AndroidViewModel(app) {

    /**
     * Built once at construction; the cast throws ClassCastException unless the Application is a
     * LegacyAppParentApp.
     */
    private val component: EconomicCalendarComponent =
            (app as LegacyAppParentApp)
                .getLegacyAppParentComponent()
                .getLegacyAppComponent()
                .getEconomicCalendarComponent()

    companion object {
        // Returns this activity's existing holder or creates one, so repeated calls yield the same
        // component.
        @JvmStatic
        fun getComponent(activity: FragmentActivity): EconomicCalendarComponent =
            ViewModelProviders.of(activity)
                    .get(EconomicCalendarComponentHolder::class.java)
                    .component
    }
}
