/*
 * Keeps one news component per activity by storing it in an AndroidViewModel, so it survives
 * configuration changes; the application must implement NewsParentApp or the cast throws.
 */
package com.zenmeria.android.news.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

class NewsComponentHolder(app: Application) : AndroidViewModel(app) {

    val component = (app as NewsParentApp).getNewsParentComponent().getNewsComponent()

    companion object {

        fun from(activity: FragmentActivity): NewsComponent {
            return ViewModelProviders.of(activity).get(NewsComponentHolder::class.java).component
        }

    }

}
