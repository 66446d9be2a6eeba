/*
 * Keeps the displayed news list and streams its changes: an initial repository load followed by
 * live subscription updates, plus paging on demand. Every list change goes through applyNewsList,
 * which diffs against currentNews and then replaces it, under a lock because updates and paging
 * run on io threads. Your-feed items not yet on screen are held in feedUpdatesAccumulator until
 * requestRefresh merges them in, and observeFeedUpdateCount exposes their count.
 */
package com.zenmeria.android.news

import com.ig.android.core.commons.IgAndroidSchedulers
import com.zenmeria.android.news.di.NewsScope
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@NewsScope
class ReutersNewsInteractor @Inject constructor(
    private val repository: ReutersNewsRepository,
    private val subscriptionProvider: ReutersNewsSubscriptionProvider,
    private val diffCalculator: NewsDiffCalculator
) {
    private var currentNews = emptyList<NewsItem>()
    /**
     * Your-feed news received but not yet shown; a BehaviorSubject so withLatestFrom and new
     * observers get the current list at once.
     */
    private val feedUpdatesAccumulator = BehaviorSubject.createDefault(emptyList<NewsItem.News>())

    private val refreshTrigger = PublishSubject.create<Unit>()
    private val loadMoreTrigger = PublishSubject.create<Unit>()

    private fun applyNewsList(newNews: List<NewsItem>): NewsResult {
        // The diff is computed against the old list before currentNews is replaced, so the order
        // of these lines matters.
        val result = NewsResult(newNews, diffCalculator.calculateDiff(newNews, currentNews))
        currentNews = newNews
        return result
    }

    private fun loadAllNews(reutersNews: ReutersNews): Observable<NewsResult> {
        feedUpdatesAccumulator.onNext(emptyList())
        // A fresh load clears pending feed updates and merges the loaded news into whatever is
        // already shown.
        currentNews = currentNews.mergeNews(reutersNews.news, emptyList())

        return updatesStream(reutersNews.subscriptions)
            .observeOn(IgAndroidSchedulers.scheduler)
            .startWith(NewsResult(currentNews))
    }

    private fun updatesStream(subscriptions: List<NewsSubscription>): Observable<NewsResult> {
        return Observable.merge(subscriptions.map { subscriptionProvider.streamNews(it) })
            .withLatestFrom(feedUpdatesAccumulator)
            .flatMap { (update, accumulated) ->
                when (update.firstOrNull()?.type) {
                    NewsType.TOP -> Observable.just(update to accumulated)
                    NewsType.YOUR_FEED -> {
                        val newsToLoad = mutableListOf<NewsItem.News>()
                        var accumulatedNews = accumulated
                        for (updatedNews in update) {
                            // Items already on screen are updated in place at once, while new ones
                            // only raise the pending count.
                            if (currentNews.containsNews(updatedNews)) {
                                // update contains currently displayed news. Emit it
                                newsToLoad += updatedNews
                            } else {
                                //emit accumulator update
                                accumulatedNews = accumulatedNews.appendNews(updatedNews)
                                feedUpdatesAccumulator.onNext(accumulatedNews)
                            }
                        }

                        var resetSignal = refreshTrigger
                            .take(1)
                            .takeUntil(feedUpdatesAccumulator.skip(1))
                            .map { accumulatedNews to emptyList<NewsItem.News>() }
                            .doOnNext { feedUpdatesAccumulator.onNext(emptyList()) }
                        // Emits the immediate part first, then on the next refresh moves all
                        // accumulated news into the list and clears the accumulator.
                        resetSignal = resetSignal.startWith(newsToLoad to accumulatedNews)
                        resetSignal
                    }
                    // An empty update has no type and produces nothing.
                    null -> Observable.empty()
                }
            }
            .observeOn(Schedulers.io())
            .map { (list, accumulated) -> synchronized(this) { applyNewsList(currentNews.mergeNews(list, accumulated)) } }
    }

    private fun loadMoreNews(): Observable<NewsResult> {
        // Paging continues after the last real news item; last throws if the list holds no News
        // item.
        val lastNewsId = (currentNews.last { it is NewsItem.News } as NewsItem.News).headline.id
        return repository.loadMoreNews(lastNewsId)
            .toObservable()
            .map { moreNews -> synchronized(this) { applyNewsList(currentNews.appendNews(moreNews)) } }
            .startWith(Observable.fromCallable {
                synchronized(this) { applyNewsList(currentNews.addItems(NewsItem.LoadMoreError, NewsItem.LoadMoreProgress)) }
            })
            .onErrorReturn {
                synchronized(this) { applyNewsList(currentNews.addItems(NewsItem.LoadMoreProgress, NewsItem.LoadMoreError)) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(IgAndroidSchedulers.scheduler)
    }

    fun requestRefresh() {
        refreshTrigger.onNext(Unit)
    }

    fun requestLoadMore() {
        // Ignores the request while a load is in progress, preventing duplicate page requests.
        if (NewsItem.LoadMoreProgress !in currentNews) {
            loadMoreTrigger.onNext(Unit)
        }
    }

    fun observeNews(): Observable<NewsResult> {
        return Observable.merge(
            repository.news.flatMapObservable(::loadAllNews),
            loadMoreTrigger.flatMap { loadMoreNews() }
        )
    }

    fun observeFeedUpdateCount(): Observable<Int> {
        return feedUpdatesAccumulator.map(List<NewsItem.News>::size)
    }
}
