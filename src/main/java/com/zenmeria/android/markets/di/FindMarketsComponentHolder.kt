/*
 * Stores a FindMarketsComponent in a ViewModel so that it survives configuration changes.
 * fromActivity and fromFragment differ only in which ViewModel owner they use, so an activity and
 * a fragment inside it each get their own holder and their own component instance.
 */
package com.zenmeria.android.markets.di

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * A [ViewModel] which holds a [FindMarketsComponent] and has the same lifecycle as the [Activity]
 * or [Fragment] it is obtained from.
 */
class FindMarketsComponentHolder(app: Application) : AndroidViewModel(app) {
    /**
     * Casting the Application fails with ClassCastException unless the app class implements
     * MarketsParentApp.
     */
    private val component: FindMarketsComponent =
            (app as MarketsParentApp).parentComponent.marketsComponent.findMarketsComponent()

    companion object {
        fun fromActivity(activity: FragmentActivity): FindMarketsComponent =
                getComponent(ViewModelProviders.of(activity).get(FindMarketsComponentHolder::class.java))

        fun fromFragment(fragment: Fragment): FindMarketsComponent =
                getComponent(ViewModelProviders.of(fragment).get(FindMarketsComponentHolder::class.java))

        private fun getComponent(holder: FindMarketsComponentHolder): FindMarketsComponent =
                holder.component
    }
}
