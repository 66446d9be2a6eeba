package com.ig.android.core.dealing.news.newslist

import com.ig.android.core.base.tracking.RegistrationSource
import com.ig.android.core.dealing.news.model.NewsHeadline
import io.reactivex.Observable

/**
 * The screen contract that NewsListPresenter drives; every call comes from the presenter while it
 * holds a view.
 */
interface NewsListView {

    fun showTrialEndedDialog()

    /**
     * The position indexes into ids.
     */
    fun openArticle(position: Int, ids: List<String>)

    fun setCopyrightYear(year: Int)

    fun navigateToRegistration(source: RegistrationSource)

    /**
     * Every emission opens the legal notice.
     */
    fun reutersLinkClicks(): Observable<Unit>

    fun showLoading(show: Boolean)

    fun showError(show: Boolean)

    fun navigateToReutersLegalNotice()

    fun showHeadlines(news: List<NewsHeadline>, hasAccess: Boolean)
}
