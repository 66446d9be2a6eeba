package com.zenmeria.android.markets.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * A [ViewModel] which holds a [WatchlistsComponent] and has the same lifecycle as the [Activity]
 * into which it is injected.
 */
class WatchlistsComponentHolder constructor(app: Application) : AndroidViewModel(app) {

    /**
     * The Application must implement MarketsParentApp or this cast fails; the component is created
     * once per holder.
     */
    private val component: WatchlistsComponent =
            (app as MarketsParentApp).parentComponent.marketsComponent.watchlistsComponent()

    companion object {

        @JvmStatic
        fun fromActivity(activity: FragmentActivity): WatchlistsComponent =
                getComponent(ViewModelProviders.of(activity).get(WatchlistsComponentHolder::class.java))

        private fun getComponent(holder: WatchlistsComponentHolder): WatchlistsComponent =
                holder.component
    }
}
