/*
 * Keeps one HistoryComponent for each activity inside a ViewModel, so the component and its scoped
 * objects survive configuration changes of that activity.
 */
package com.ig.android.core.dealing.history.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.di.DealingParentApp

class HistoryComponentHolder(app: Application) : AndroidViewModel(app) {
    /**
     * The application must be a DealingParentApp; otherwise the cast throws ClassCastException
     * when the holder is created.
     */
    private val component = (app as DealingParentApp).dealingParentComponent.dealingComponent().historyComponent()

    companion object {
        fun getComponentFor(activity: FragmentActivity): HistoryComponent {
            return ViewModelProviders.of(activity).get(HistoryComponentHolder::class.java).component
        }
    }
}
