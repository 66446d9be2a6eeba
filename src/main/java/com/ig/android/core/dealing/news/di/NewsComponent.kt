/*
 * A Dagger subcomponent in the news scope. It injects the news list, article and legal notice
 * screens, takes the news API from NewsModule and creates the child component for article
 * fragments.
 */
package com.ig.android.core.dealing.news.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.dealing.news.LegalNoticeActivity
import com.ig.android.core.dealing.news.article.NewsArticleActivity
import com.ig.android.core.dealing.news.newslist.NewsListFragment
import dagger.Subcomponent

@NewsScope
@Subcomponent(modules = [NewsModule::class])
interface NewsComponent : ErrorHandlingComponent {

    fun inject(newsListFragment: NewsListFragment)

    fun inject(newsArticleActivity: NewsArticleActivity)

    /**
     * Child components made here can use this component's bindings, the news API among them.
     */
    fun createChildComponent(): NewsChildComponent

    fun inject(legalNoticeActivity: LegalNoticeActivity)
}
