/*
 * Links the close-position view to deal submission for a single injected direction. attachView
 * stores the view and sets the title, start subscribes to submit clicks and validation statuses,
 * dispose clears those subscriptions and clearView drops the view. attachView must come before
 * start, since both subscriptions are skipped while the view is null.
 */
package com.ig.android.core.dealing.deal.quickfx

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class QuickClosePositionPresenter @Inject constructor(
    private val modelValidation: Observable<ModelValidationStatus>,
    private val dealSubmitter: DealSubmitter<QuickClosePositionModel, TicketStreams, Direction>,
    private val stringResolver: StringResolver,
    private val direction: Direction
) {
    /**
     * Cleared rather than disposed, so a later start can add subscriptions again.
     */
    private val disposables = CompositeDisposable()

    private var view: QuickClosePositionView? = null

    fun attachView(view: QuickClosePositionView) {
        this.view = view

        showTitle()
    }

    fun clearView() {
        view = null
    }

    fun dispose() {
        disposables.clear()
    }

    fun start() {
        observeSubmits()
        observeValidation()
    }

    fun closeParentFragment() {
        view?.closeParentFragment()
    }

    private fun observeValidation() {
        // The view is captured here, so callbacks keep using it after clearView until dispose
        // runs.
        view?.also {
            modelValidation
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { status ->
                    if (status == ModelValidationStatus.Error.QuickClosePosition.MalformedAggregate) {
                        it.showMalformedAggregateError()
                    }
                }
                .addTo(disposables)
        }
    }

    private fun observeSubmits() {
        view?.also {
            it.submits()
                .subscribe { _ ->
                    dealSubmitter.submit(direction)

                    it.hideKeyboard()
                }
                .addTo(disposables)
        }
    }

    private fun showTitle() {
        // Being an expression, this when must cover every Direction; BUY and SELL each map to
        // their own title.
        val title = when (direction) {
            Direction.BUY -> stringResolver.getString(R.string.close_buy_positions_title)
            Direction.SELL -> stringResolver.getString(R.string.close_sell_positions_title)
        }
        view?.setSubmitTitle(title)
    }
}
