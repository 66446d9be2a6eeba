/*
 * Keeps one fullscreen chart component per activity inside a ViewModel, so the component outlives
 * configuration changes. Callers go through getComponentFor, which fetches the activity's holder
 * and either returns the cached component or builds one through the dealing and chart
 * subcomponents.
 */
package com.ig.android.core.dealing.deal.chart.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.di.DealingParentApp

class FullscreenChartComponentHolder internal constructor(app: Application) :
        AndroidViewModel(app) {

    private val application: Application = app

    private var component: FullscreenChartComponent? = null

    companion object {
        fun getComponentFor(
                fragmentActivity: FragmentActivity,
                epic: String,
                anonymous: Boolean
        ): FullscreenChartComponent {
            val holder =
                    ViewModelProviders.of(fragmentActivity).get<FullscreenChartComponentHolder>(FullscreenChartComponentHolder::class.java)
            return holder.getOrCreateComponent(epic, anonymous)
        }
    }

    private fun createComponent(epic: String, anonymous: Boolean): FullscreenChartComponent =
        (application as DealingParentApp).dealingParentComponent.dealingComponent()
                .chartComponent()
                .createFullscreenChartComponent(FullscreenChartModule(epic, anonymous))

    private fun getOrCreateComponent(
            epic: String,
            anonymous: Boolean
    ): FullscreenChartComponent {
        // Only the first call's epic and anonymous flag are used; later calls return the cached
        // component unchanged, so a call with a different epic still gets the first epic's
        // component.
        return component ?: run {
            val component = createComponent(epic, anonymous)
            this.component = component
            component
        }
    }
}
