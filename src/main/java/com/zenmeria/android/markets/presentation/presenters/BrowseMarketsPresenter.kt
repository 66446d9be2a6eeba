/*
 * Drives a browse-markets screen. attachView stores the view, shows a title, then subscribes to
 * the interactor's stream for the given category id. Results arrive as subcategories or as markets
 * and go to the matching view method. Errors are logged and shown, and loading toggles progress.
 * detachView disposes the subscription and drops the view.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.ig.android.core.commons.request.RequestObserver
import com.zenmeria.android.markets.di.MarketsListScope
import com.zenmeria.android.markets.network.interactors.BrowseMarketData
import com.zenmeria.android.markets.network.interactors.BrowseMarketsInteractor
import com.zenmeria.android.markets.network.responses.MarketCategory
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

@MarketsListScope
class BrowseMarketsPresenter @Inject constructor(private val browseMarketsInteractor: BrowseMarketsInteractor) {

    private var view: BrowseMarketsView? = null
    /**
     * Starts as an already disposed placeholder, so disposeRequest is harmless before any load has
     * begun.
     */
    private var disposable: Disposable = Disposables.disposed()

    private fun showMarketData(data: BrowseMarketData) {
        // The null-safe calls let a late result pass silently when no view is attached.
        when (data) {
            is BrowseMarketData.Categories -> view?.showCategories(data.categories)
            is BrowseMarketData.Markets -> view?.showMarkets(data.markets)
        }
    }

    /**
     * A blank title, as at the root level, shows the default find-markets title instead.
     */
    private fun showCategoryTitle(data: Data) {
        if (data.title.isNotEmpty()) {
            view?.showTitle(data.title)
        } else {
            view?.showDefaultTitle()
        }
    }

    private fun loadMarkets(data: Data) {
        // This replaces any earlier subscription reference, so pairing each attachView with a
        // detachView keeps only one request alive.
        disposable = browseMarketsInteractor.observeCategories(data.categoryId)
                .subscribeWith(RequestObserver.builder<BrowseMarketData>()
                        .onData(Consumer { this.showMarketData(it) })
                        .onError(Consumer { e ->
                            Timber.e(e, e.message)
                            // The error stays visible until a later loading phase turns progress
                            // on and hides it.
                            view?.showError()
                        })
                        .onLoading(Consumer { visible ->
                            if (visible) {
                                // The error is hidden only when progress turns on; both states
                                // still go to setProgressVisible.
                                view?.hideError()
                            }
                            view?.setProgressVisible(visible)
                        })
                        .build())
    }

    private fun disposeRequest() {
        disposable.dispose()
        // Resetting to a disposed placeholder keeps the field non-null and makes repeated detach
        // calls harmless.
        disposable = Disposables.disposed()
    }

    fun detachView() {
        disposeRequest()
        view = null
    }

    fun showCategory(marketCategory: MarketCategory) {
        view?.showCategory(marketCategory)
    }

    fun attachView(view: BrowseMarketsView, data: Data) {
        this.view = view
        // The title is set before loading starts, so it shows whether or not the request succeeds.
        this.showCategoryTitle(data)
        this.loadMarkets(data)
    }

    /**
     * These only pass the connectivity state on to the interactor.
     */
    fun markOffline() {
        browseMarketsInteractor.markOffline()
    }

    fun markOnline() {
        browseMarketsInteractor.markOnline()
    }
}
