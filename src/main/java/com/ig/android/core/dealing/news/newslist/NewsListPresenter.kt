package com.ig.android.core.dealing.news.newslist

import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.base.tracking.RegistrationSource
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.news.interactor.NewsHeadlineInteractor
import com.ig.android.core.dealing.news.model.NewsHeadline
import com.ig.android.core.dealing.news.model.NewsHeadlineResponse
import com.ig.android.core.dealing.tracker.DealingTracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import javax.inject.Inject

class NewsListPresenter @Inject constructor(
    private val newsHeadlineInteractor: NewsHeadlineInteractor,
    private val timeProvider: TimeProvider,
    private val dealingTracker: DealingTracker
) {

    private val disposables = CompositeDisposable()
    private var view: NewsListView? = null

    fun attach(view: NewsListView, epic: String) {
        this.view = view
        // The year comes from TimeProvider's calendar rather than the system clock directly.
        view.setCopyrightYear(timeProvider.newCalendar().get(Calendar.YEAR))
        fetchNews(epic)
        observeReutersLink()
    }

    /**
     * The lambda captures hasAccess and news. With three headlines and access granted, tapping
     * position 1 opens the article at index 1 with all three ids; without access, any tap shows
     * the trial-ended dialog.
     */
    fun provideItemClickHandler(
        hasAccess: Boolean,
        news: List<NewsHeadline>
    ): (Int) -> Unit = { position ->
        when {
            hasAccess -> view?.openArticle(position, news.map { newsHeadline -> newsHeadline.id })
            else -> view?.showTrialEndedDialog()
        }
    }

    fun onRegisterClicked() = view?.navigateToRegistration(RegistrationSource.NEWS)

    fun dispose() {
        disposables.clear()
        view = null
    }

    private fun fetchNews(parentEpic: String) =
        newsHeadlineInteractor.observeHeadlines(parentEpic)
            .subscribeWith(
                RequestObserver.builder<NewsHeadlineResponse>()
                    .onLoading {
                        // When loading starts, any previous error is hidden. When loading ends
                        // (false), the error state is left alone, so an error raised by onError
                        // stays visible.
                        view?.apply {
                            if (it) {
                                showError(false)
                            }
                            showLoading(it)
                        }
                    }
                    .onData { (headlines, isUserAuthenticated) ->
                        view?.showHeadlines(headlines, isUserAuthenticated)
                    }
                    .onError { view?.showError(true) }
                    .build()
            )
            .addTo(disposables)

    /**
     * Uses the view captured at attach time; if no view is set, nothing is subscribed and the
     * result is null.
     */
    private fun observeReutersLink() =
        view?.let { view ->
            view.reutersLinkClicks()
                .subscribe { view.navigateToReutersLegalNotice() }
                .addTo(disposables)
        }

    fun trackScreenView() = dealingTracker.trackNewsList()
}
