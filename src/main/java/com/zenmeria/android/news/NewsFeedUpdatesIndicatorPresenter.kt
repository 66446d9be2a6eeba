/*
 * Connects the updates indicator view to the interactor. While attached, it pushes each
 * feed-update count to the view on the IgAndroidSchedulers scheduler and turns each view click
 * into a refresh request. attach and detach should alternate, since detach clears every
 * subscription made since the last attach.
 */
package com.zenmeria.android.news

import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class NewsFeedUpdatesIndicatorPresenter @Inject constructor(private val interactor: ReutersNewsInteractor) {

    private val disposables = CompositeDisposable()
    private var view: NewsFeedUpdatesIndicatorView? = null

    fun detach() {
        view = null
        // clear disposes the subscriptions but keeps the container usable for the next attach.
        disposables.clear()
    }

    fun attach(view: NewsFeedUpdatesIndicatorView) {
        this.view = view
        observeFeedUpdatesCount()
        observeClicks(view)
    }

    private fun observeFeedUpdatesCount() {
        interactor.observeFeedUpdateCount()
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { count ->
                    view?.setUpdatesCount(count)
                }
                .addTo(disposables)
    }

    private fun observeClicks(view: NewsFeedUpdatesIndicatorView) {
        view.clicks()
                .subscribe { interactor.requestRefresh() }
                .addTo(disposables)
    }
}
