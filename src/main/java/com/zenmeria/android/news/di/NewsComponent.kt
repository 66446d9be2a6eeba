/*
 * Dagger subcomponent in the news scope, built from the news module, which injects the news
 * fragment and the feed-updates indicator layout.
 */
package com.zenmeria.android.news.di

import dagger.Subcomponent
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.zenmeria.android.news.NewsFeedUpdatesIndicatorLayout
import com.zenmeria.android.news.NewsFragment

@NewsScope
@Subcomponent(modules = [NewsModule::class])
interface NewsComponent : ErrorHandlingComponent {

    fun inject(newsFragment: NewsFragment)

    fun inject(newsFeedUpdatesIndicatorLayout: NewsFeedUpdatesIndicatorLayout)

}
