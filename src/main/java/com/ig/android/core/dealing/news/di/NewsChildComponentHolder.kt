/*
 * Keeps one child component per article fragment by storing it in a ViewModel tied to that
 * fragment, so it survives configuration changes. The holder builds the component lazily from the
 * activity's news component on the first request. It reuses that component afterwards.
 */
package com.ig.android.core.dealing.news.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.dealing.news.article.NewsArticleContentFragment

internal class NewsChildComponentHolder(app: Application) : AndroidViewModel(app) {

    private var childComponent: NewsChildComponent? = null

    private fun getOrCreateChildComponent(newsComponent: NewsComponent): NewsChildComponent {
        // The first call creates and caches the component, and later calls return the cached one;
        // reading into a local lets the null check and the return use one value.
        var component = childComponent
        if (component == null) {
            component = newsComponent.createChildComponent()
            childComponent = component
        }
        return component
    }

    internal companion object {

        fun obtainChildComponent(fragment: NewsArticleContentFragment): NewsChildComponent {
            val holder = ViewModelProviders.of(fragment).get(NewsChildComponentHolder::class.java)
            return holder.getOrCreateChildComponent(NewsComponentHolder.obtain(fragment.requireActivity()))
        }

    }
}
