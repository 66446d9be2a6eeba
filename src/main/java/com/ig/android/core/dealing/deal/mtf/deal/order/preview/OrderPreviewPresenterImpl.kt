/*
 * Drives the order preview screen for a deal ticket. attachView stores the deal data and view and
 * fills in the fixed fields. onResume then subscribes to charge estimates, the "don't show
 * preview" toggle and the binder. onStop drops those subscriptions, and onPause only drops the
 * view. attachView must run before onResume or onSubmitClicked, because data is lateinit.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import androidx.annotation.DrawableRes
import com.ig.android.core.dealing.AmountWithCurrencyFormatter
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.mtf.deal.toLabel
import com.ig.android.core.dealing.settings.MtfDealPreferenceStorage
import com.ig.android.core.dealing.toLocalizedString
import com.ig.android.core.dealing.toSign
import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.charges.data.Charge
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

@JvmSuppressWildcards
class OrderPreviewPresenterImpl<Model : Any, out TicketStreamsT> @Inject constructor(
    private val dealSubmitter: DealSubmitter<Model, TicketStreamsT, Data>,
    private val binder: DealTicketBinder<Data, Model, TicketStreamsT>,
    private val stringResolver: StringResolver,
    private val estimateCharges: Observable<EstimateCharges>,
    private val storage: MtfDealPreferenceStorage,
    private val formatter: AmountWithCurrencyFormatter
) : OrderPreviewPresenter where TicketStreamsT : TicketStreams {

    /**
     * Nullable so onPause can release it; every callback goes through view?, so updates are
     * skipped while it is null.
     */
    private var view: OrderPreviewView? = null
    /**
     * Set only in attachView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var data: Data
    /**
     * Holds every subscription made in onResume; cleared in onResume and onStop.
     */
    private val disposables = CompositeDisposable()

    @DrawableRes private fun getDirectionBackground(direction: DealDirection) = when (direction) {
        DealDirection.SELL -> R.drawable.rounded_sell_bg
        DealDirection.BUY -> R.drawable.rounded_buy_bg
        // A deal with no direction cannot be previewed, so attachView throws for NONE.
        DealDirection.NONE -> throw IllegalStateException("Order preview has to have direction")
    }

    /**
     * Builds rows as pairs of display name and formatted value, keeping the order of the charges.
     */
    private fun toChargeRows(charges: List<Charge>) = charges.map {
        val value = formatter.formatAmount(it.value)
        val name = it.displayName
        name to value
    }

    private fun observeEstimateCharges() {
        estimateCharges.subscribe {
            // Estimates that arrive after onPause but before onStop are still received but change
            // nothing, because view is null.
            view?.let { view ->
                if (it is EstimateCharges.Success) {
                    view.setCommission(formatter.formatAmount(it.commission.value))
                    view.setConsideration(formatter.formatMultipleAmount(it.totalConsideration))
                    view.setTotalCost(formatter.formatMultipleAmount(it.total))
                    view.setCharges(toChargeRows(it.charges))
                } else {
                    view.setCommission("—")
                    view.setConsideration("—")
                    view.setTotalCost("—")
                    view.clearCharges()
                }
            }
        }.addTo(disposables)
    }

    private fun observeShowPreviewPreference() {
        // If the view is null at resume, the toggle is not observed until the next onResume with a
        // view.
        view?.let {
            it.getNotShowPreviewChanges().subscribe {
                // The view reports "don't show", so the value is inverted: ticking the box stores
                // false.
                storage.setShowOrderPreview(!it)
            }.addTo(disposables)
        }
    }

    /**
     * Not to leak memory we clear reference to view
     */
    override fun onPause() {
        view = null
    }

    /**
     * Store reference to the view and prepare the data for binding to the view
     */
    override fun attachView(view: OrderPreviewView, data: Data) {
        this.data = data
        this.view = view

        val label = data.direction.toLocalizedString(stringResolver).toUpperCase()
        view.setDirectionLabel(label)
        view.setBackground(getDirectionBackground(data.direction))
        view.setInstrumentSummary(
            "${data.direction.toSign()}${data.size}",
            data.direction,
            data.orderLevel
        )
        view.setOrderType(data.combinedOrderType.toLabel(stringResolver))
        // BUY gets the total cost label; SELL gets total proceeds.
        view.setTotalLabel(
            if (data.direction == DealDirection.BUY)
                R.string.mtf_total_cost
            else
                R.string.mtf_total_proceeds
        )
    }

    override fun onResume() {
        // Clearing first stops repeated resumes from stacking duplicate subscriptions.
        disposables.clear()
        observeEstimateCharges()
        observeShowPreviewPreference()
        // The binder receives the stored data as a one-item stream.
        binder.bind(Observable.just(data)).addTo(disposables)
    }

    override fun onStop() {
        disposables.clear()
    }

    override fun onCloseClicked() {
        view?.close()
    }

    override fun onSubmitClicked() {
        // The preview closes before submission, and submission still happens when no view is
        // attached.
        view?.close()
        dealSubmitter.submitWithProgress(data)
    }
}
