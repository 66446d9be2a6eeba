/*
 * Drives a closed-positions screen from the account info stream. On attach it subscribes to
 * account info and, whenever that info changes, switches to a fresh closed-positions request for
 * the account's type, dropping the previous request. The request's loading, data and error events
 * are sent to the attached view as refresh, empty, content, error and total states. The view and
 * the subscription are the shared state: updates reach a view only between attach and detach, and
 * private handlers return early once the view is cleared.
 */
package com.ig.android.core.dealing.positions.closed.presentation

import com.ig.android.core.base.AccountType
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.mapEvent
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.DealingAccountInfo
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import com.ig.android.core.dealing.positions.closed.interactor.ClosedPositionsInteractor
import com.ig.android.core.dealing.tracker.DealingTracker
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function
import javax.inject.Inject

class ClosedPositionsPresenter @Inject constructor(
	private val interactor: ClosedPositionsInteractor,
	private val dealingTracker: DealingTracker,
	private val accountInfoProvider: DealingAccountInfoProvider) {

	/**
	 * Reduces each account info to its account type, so the stream below carries only the type.
	 */
	private object AccountTypeExtractor: Function<DealingAccountInfo, AccountType> {
		override fun apply(accountInfo: DealingAccountInfo): AccountType = accountInfo.accountType
	}

	private var view: ClosedPositionsView? = null
	/**
	 * Starts as an already disposed handle, so the field is never null before the first attach.
	 */
	private var disposable: Disposable = Disposables.disposed()

	private fun updateTotal(list: List<TransactionHistoryModel>, type: AccountType) {
		val currentView = view ?: return

		// Options accounts and empty lists hide the total; the empty check also keeps reduce from
		// running, since Kotlin's reduce throws on an empty list.
		if (type == AccountType.Options || list.isEmpty()) {
			currentView.setTotalVisible(false)
		} else {
			// Sums amounts pairwise from the first entry, e.g. 10.50, -3.25 and 2.00 give 9.25.
			val pl = list.map { it.profitAndLossAmount }.reduce { total, current -> total + current }
			// The currency symbol comes from the last entry only, so "$" with a sum of 9.25 shows
			// "$9.25".
			currentView.setTotal(list.last().currencySymbol + pl.toPlainString())
			currentView.setTotalVisible(true)
		}
	}

	private fun updateLoadingState(isLoading: Boolean) {
		val currentView = view ?: return

		// The spinner shows, and the panels hide, only for loads that start before any data has
		// arrived; later reloads leave the current list on screen.
		val isFirstLoading = isLoading && !interactor.hasDataArrived()

		currentView.setRefreshing(isFirstLoading)

		if (isFirstLoading) {
			currentView.setEmptyStateVisible(false)
			currentView.setContentVisible(false)
		}
	}

	private fun showPositions(data: List<TransactionHistoryModel>, type: AccountType) {
		val currentView = view ?: return

		// Clears an error left by an earlier failed load before the new state is shown.
		currentView.setErrorVisible(false)

		if (data.isEmpty()) {
			currentView.setEmptyStateVisible(true)
			currentView.setContentVisible(false)
		} else {
			currentView.setEmptyStateVisible(false)
			currentView.setContentVisible(true)
			currentView.setPositions(data)
		}

		// Runs for empty data too, so a total from an earlier non-empty list gets hidden.
		updateTotal(data, type)
	}

	private fun showError() {
		// After an error, the error view shows only if nothing was ever shown, so
		// existing content is kept.
		if (!interactor.hasDataArrived()) {
			view?.setErrorVisible(true)
		}
	}

	fun detach() {
		disposable = RxUtils.disposeSafely(disposable)
		view = null
	}

	fun attach(view: ClosedPositionsView) {
		this.view = view

		// distinctUntilChanged compares whole account info objects, and switchMap drops the older
		// request, so a previous account's result cannot overwrite a newer one. Each result is
		// paired with the type it was requested for, so the total rule uses that type.
		disposable = accountInfoProvider.observeAccountInfo()
			.distinctUntilChanged()
			.map(AccountTypeExtractor)
			.switchMap { type -> interactor.getClosedPositions(type).mapEvent { it to type } }
			.subscribeWith(
				RequestObserver.builder<Pair<List<TransactionHistoryModel>, AccountType>>()
					.onLoading { updateLoadingState(it) }
					.onData { showPositions(it.first, it.second) }
					.onError { showError() }
					.build()
			)
	}

	/**
	 * Retry opens history selection instead of issuing a new request.
	 */
	fun retry() {
		view?.openHistorySelection()
	}

	/**
	 * Only records a tracking event; it starts no data request.
	 */
	fun refresh() {
		dealingTracker.trackClosedPositions()
	}
}
