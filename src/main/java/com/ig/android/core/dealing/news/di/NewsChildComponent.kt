/*
 * A Dagger subcomponent in the child scope that injects article content fragments and is created
 * from the news component.
 */
package com.ig.android.core.dealing.news.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.dealing.news.article.NewsArticleContentFragment
import dagger.Subcomponent

@NewsChildScope
@Subcomponent
interface NewsChildComponent : ErrorHandlingComponent {

    fun inject(fragment: NewsArticleContentFragment)
}
