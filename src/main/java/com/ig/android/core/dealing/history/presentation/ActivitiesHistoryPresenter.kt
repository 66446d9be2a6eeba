/*
 * Loads account activity for a requested period, turns it into view calls, and builds the detail
 * rows for a tapped activity. attach maps the request data to an ActivitiesPeriod and subscribes
 * through a RequestObserver that handles loading, data and error. The presenter keeps the view
 * until detach clears both the subscription and the reference.
 */
package com.ig.android.core.dealing.history.presentation

import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.history.di.HistoryScope
import com.ig.android.core.dealing.history.interactors.ActivitiesHistoryInteractor
import com.ig.android.core.dealing.history.interactors.ActivitiesPeriod
import com.ig.android.core.dealing.history.model.ActivitiesHistoryModel
import com.ig.android.core.dealing.history.model.ActivityHistoryModel
import com.ig.android.core.dealing.history.model.SizeType
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

/**
 * Loads the account activity for the requested period. One instance per history component, so
 * the activity and its list adapter share it.
 */
@HistoryScope
class ActivitiesHistoryPresenter @Inject constructor(
    private val interactor: ActivitiesHistoryInteractor,
    private val resolver: StringResolver
) : BaseHistoryPresenter<ActivitiesHistoryView> {

    private val disposables = CompositeDisposable()
    /**
     * Nullable, so callbacks after detach do nothing; showActivity also reaches the view through
     * this field.
     */
    private var view: ActivitiesHistoryView? = null

    override fun attach(view: ActivitiesHistoryView, historyRequestData: HistoryRequestData) {
        this.view = view
        // FROM_TO requires both dates to be set; a LAST request uses only the duration.
        val period = when (historyRequestData.searchOption) {
            SearchOption.LAST -> ActivitiesPeriod.Last(historyRequestData.lastDuration)
            SearchOption.FROM_TO -> ActivitiesPeriod.FromTo(historyRequestData.fromDate!!, historyRequestData.toDate!!)
        }
        interactor.observeActivities(period)
            .subscribeWith(RequestObserver.builder<ActivitiesHistoryModel>()
                .onLoading { loading ->
                    if (loading) {
                        // A new load first empties the list and then shows progress; the end of
                        // loading only hides the progress, while data and errors arrive through
                        // their own callbacks.
                        view.clearActivities()
                        view.showProgress()
                    } else {
                        view.hideProgress()
                    }
                }
                .onData { this.view?.showActivities(it.activities) }
                .onError {
                    // Errors are logged, and the view gets only its single error state, without
                    // any details.
                    Timber.e(it)
                    this.view?.showError()
                }
                .build())
            .addTo(disposables)
    }

    override fun detach() {
        // clear rather than dispose, so the same instance can attach again.
        disposables.clear()
        view = null
    }

    fun showActivity(activity: ActivityHistoryModel) {
        // Premium-sized activities label their size as premium; every other size type uses the
        // generic size label.
        val sizeLabel = if (activity.sizeType == SizeType.PREMIUM) R.string.history_labels_premium else R.string.size
        val details = sequenceOf(
            R.string.history_labels_date to "${activity.date} ${activity.time}",
            R.string.history_labels_activity to activity.activity,
            R.string.history_labels_period to activity.period,
            R.string.history_labels_result to activity.result,
            R.string.history_labels_channel to activity.channel,
            R.string.currency to activity.currency,
            sizeLabel to activity.displaySize,
            R.string.history_labels_level to activity.level,
            R.string.history_labels_stop to activity.stop,
            R.string.history_labels_limit to activity.limit
        )
        // Rows keep the order listed above, pass through filterNotNullValues, and only then have
        // their label ids resolved to text through the resolver.
        view?.showTransactionDetail(
            activity.marketName,
            details.filterNotNullValues().map { (id, value) -> resolver.getString(id) to value }.toList()
        )
    }
}
