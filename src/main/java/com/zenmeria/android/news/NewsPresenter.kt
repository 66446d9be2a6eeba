/*
 * Drives a NewsView from the interactor's news and feed-update-count streams. attachView stores
 * the view and opens the subscriptions, and detachView clears them and drops the view, so the two
 * calls must be paired. Emissions are moved to IgAndroidSchedulers.scheduler before they touch the
 * view. A load that fails while offline registers a retry on reconnect, held in newsSubscription
 * outside the composite containers.
 */
package com.zenmeria.android.news

import com.ig.android.core.base.subscribeToOnConnectedWithoutCache
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class NewsPresenter @Inject constructor(
        private val interactor: ReutersNewsInteractor,
        private val networkConnectionObserver: NetworkConnectionObserver
) {

    /**
     * Holds the news stream and the per-scroll indicator checks. feedUpdateSubscriptions holds the
     * count observer and the click binding.
     */
    private val subscriptions = CompositeDisposable()
    private val feedUpdateSubscriptions = CompositeDisposable()

    private var view: NewsView? = null

    /**
     * Starts disposed, so disposeSafely in detachView is valid before any retry has been
     * registered.
     */
    private var newsSubscription: Disposable = Disposables.disposed()

    fun attachView(view: NewsView) {
        this.view = view
        subscribeToNews()
        observeFeedUpdates()
        // This must run after view is assigned, because it binds clicks through view?.let and
        // would bind nothing otherwise.
        bindFeedUpdatesScroll()
    }

    fun detachView() {
        newsSubscription = RxUtils.disposeSafely(newsSubscription)
        // clear() keeps the containers usable for the next attachView, which subscribes again.
        subscriptions.clear()
        feedUpdateSubscriptions.clear()
        view = null
    }

    fun loadMore() {
        interactor.requestLoadMore()
    }

    fun updateFeedUpdatesIndicator(visible: Boolean) {
        // Reads the current count once per call. When the count is null or nonzero, the sticky
        // indicator becomes the inverse of the inline row's visibility: visible=false with a count
        // of 3 shows it. A count of 0 leaves it unchanged.
        interactor.observeFeedUpdateCount()
                .take(1) // used take(1) to only observe notifications for the first time
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { newsCount ->
                    if (newsCount == null || newsCount != 0) {
                        view?.setFeedUpdatesIndicatorVisible(!visible)
                    }
                }
                .addTo(subscriptions)
    }

    private fun showNews(result: NewsResult) {
        view?.apply {
            // An empty result shows only the empty state, and the list stays hidden as
            // renderLoading left it.
            if (result.news.isEmpty()) {
                setEmptyVisible(true)
            } else {
                showNews(result.news, result.diffResult)
                setNewsVisible(true)
            }
        }
    }

    private fun renderLoading(isLoading: Boolean) {
        view?.apply {
            setLoadingVisible(isLoading)
            // The other states are hidden only when loading starts. renderLoading(false) just
            // hides the progress bar and leaves the outcome to showNews or the error path.
            if (isLoading) {
                setNewsVisible(false)
                setErrorVisible(false)
                setEmptyVisible(false)
            }
        }
    }

    private fun subscribeToNews() =
            interactor.observeNews()
                    .observeOn(IgAndroidSchedulers.scheduler)
                    .doOnSubscribe { renderLoading(true) }
                    .subscribe({ newsResult ->
                        renderLoading(isLoading = false)
                        showNews(newsResult)
                    }, {
                        // A retry is scheduled only when offline. Errors that happen while online
                        // just show the error state.
                        if (!networkConnectionObserver.isConnected()) {
                            retryOnConnectionRestored()
                        }
                        renderLoading(false)
                        view?.setErrorVisible(true)
                    })
                    .addTo(subscriptions)

    private fun observeFeedUpdates() {
        interactor.observeFeedUpdateCount()
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { newsCount ->
                    if (newsCount != null && newsCount == 0) {
                        view?.setFeedUpdatesIndicatorVisible(false)
                    }
                }
                .addTo(feedUpdateSubscriptions)
    }

    private fun retryOnConnectionRestored() {
        newsSubscription = networkConnectionObserver.subscribeToOnConnectedWithoutCache {
            // The reconnect subscription is disposed before resubscribing, so each registration
            // triggers at most one reload.
            newsSubscription = RxUtils.disposeSafely(newsSubscription)
            subscribeToNews()
        }
    }

    private fun bindFeedUpdatesScroll() {
        view?.let {
            it.feedUpdatesIndicatorClicks()
                    .subscribe(ScrollToHeaderConsumer(it))
                    .addTo(feedUpdateSubscriptions)
        }
    }
}
