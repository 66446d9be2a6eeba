/*
 * Holds one news component per activity in a ViewModel, built from the app's dealing parent
 * component, so screens in that activity share news-scoped objects across configuration changes.
 */
package com.ig.android.core.dealing.news.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.di.DealingParentApp

internal class NewsComponentHolder(app: Application) : AndroidViewModel(app) {

    /**
     * The cast needs the application to implement DealingParentApp; if it doesn't, creating the
     * holder throws a ClassCastException.
     */
    val component: NewsComponent = (app as DealingParentApp)
        .dealingParentComponent
        .dealingComponent()
        .newsComponent()

    internal companion object {

        fun obtain(activity: FragmentActivity): NewsComponent {
            return ViewModelProviders.of(activity)
                .get(NewsComponentHolder::class.java)
                .component
        }

    }
}
