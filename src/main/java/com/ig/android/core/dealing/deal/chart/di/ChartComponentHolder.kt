/*
 * Builds the chart subcomponent from the application's dealing component when constructed; the
 * application must implement DealingParentApp, or the cast throws ClassCastException.
 */
package com.ig.android.core.dealing.deal.chart.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ig.android.core.dealing.di.DealingParentApp

class ChartComponentHolder internal constructor(app: Application) :
        AndroidViewModel(app) {


    companion object {
    }

    init {
        (app as DealingParentApp).dealingParentComponent.dealingComponent().chartComponent()
    }
}
