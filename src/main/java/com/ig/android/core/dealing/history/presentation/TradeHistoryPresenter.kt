/*
 * Loads a user's trade history and drives a view with the results. Attaching subscribes to the
 * interactor's trade stream, either for a relative duration or for an explicit date range, and
 * shows progress, the list or an empty state. Clicking an item builds a list of label/value detail
 * rows: MTF rows come straight from the clicked model, while share dealing rows come from a
 * separate details request. Every subscription goes into one container that detach clears, and all
 * view calls go through a nullable reference, so results that arrive after detach are dropped.
 */
package com.ig.android.core.dealing.history.presentation

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.history.interactors.ActivitiesPeriod
import com.ig.android.core.dealing.history.interactors.TradeHistoryInteractor
import com.ig.android.core.dealing.history.mapper.AmountToAmountModelListMapper
import com.ig.android.core.dealing.history.model.AmountModel
import com.ig.android.core.dealing.history.model.AmountType
import com.ig.android.core.dealing.history.model.AmountType.COMMISSION
import com.ig.android.core.dealing.history.model.AmountType.CONSIDERATION
import com.ig.android.core.dealing.history.model.AmountType.TOTAL_AMOUNT
import com.ig.android.core.dealing.history.model.AmountType.TOTAL_CHARGE
import com.ig.android.core.dealing.history.model.MtfTradeHistoryModel
import com.ig.android.core.dealing.history.model.ShareDealingTradeHistoryModel
import com.ig.android.core.dealing.history.model.TradeHistoryDetailsResponse
import com.ig.android.core.dealing.history.model.TradeHistoryModel
import com.ig.android.core.dealing.toDealDirectionFromString
import com.ig.android.core.dealing.toString
import com.ig.android.core.dealing.toSign
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.text.DecimalFormat
import java.util.GregorianCalendar
import javax.inject.Inject

/**
 * Only this exact status shows "yes"; every other value, including the same word in different
 * case, shows "no".
 */
private const val SETTLED = "SETTLED"

class TradeHistoryPresenter @Inject
constructor(
    private val historyInteractor: TradeHistoryInteractor,
    private val stringResolver: StringResolver,
    private val contactDetailsProvider: ContactDetailsProvider,
    private val currencyFormat: DecimalFormat,
    private val amountModelListMapper: AmountToAmountModelListMapper
) : BaseHistoryPresenter<TradeHistoryView> {

    // Holds every list and details subscription so that detach can cancel them together.
    private val disposables = CompositeDisposable()
    // Null before attach and after detach; every callback uses safe calls, so late results do
    // nothing.
    private var view: TradeHistoryView? = null

    // A fresh observer is built for each request. When loading starts, the old rows are cleared
    // before progress shows, so a reload replaces the list instead of appending to stale trades.
    private fun tradeHistoryObserver() =
        RequestObserver.builder<List<TradeHistoryModel>>()
            .onLoading { isLoading ->
                if (isLoading) {
                    view?.clearItems()
                }
                changeProgressVisibility(isLoading)
            }
            .onData { items ->
                view?.showTrades(items)
            }
            .onError(::onError)
            .build()

    // The view is stored before loading starts so that the first loading callback can reach it.
    override fun attach(view: TradeHistoryView, historyRequestData: HistoryRequestData) {
        this.view = view
        loadHistory(historyRequestData)
    }

    override fun detach() {
        // clear is used rather than dispose, so the same container still accepts subscriptions
        // after a later attach.
        disposables.clear()
        view = null
    }

    private fun loadHistory(data: HistoryRequestData) {
        when (data.searchOption) {
            SearchOption.LAST -> loadLastDuration(data.lastDuration)
            // FROM_TO needs both dates; if either is null, this throws before any request is made.
            SearchOption.FROM_TO -> loadFromTo(data.fromDate!!, data.toDate!!)
        }
    }

    private fun loadFromTo(from: GregorianCalendar, to: GregorianCalendar) {
        historyInteractor.observeTrades(ActivitiesPeriod.FromTo(from, to))
            .subscribeWith(tradeHistoryObserver())
            .addTo(disposables)
    }

    private fun loadLastDuration(duration: HistoryLastDuration) {
        historyInteractor.observeTrades(ActivitiesPeriod.Last(duration))
            .subscribeWith(tradeHistoryObserver())
            .addTo(disposables)
    }

    fun close() {
        view?.finish()
    }

    // The generic error includes the support phone number when the provider has one. An empty
    // number selects the message variant without a number.
    private fun buildUnexpectedErrorMessage(): String {
        val phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber()
        return if (phoneNumber.isEmpty()) {
            stringResolver.getString(R.string.service_unexpected_error_no_phone_number)
        } else {
            stringResolver.getFormattedString(R.string.service_unexpected_error, phoneNumber)
        }
    }

    // A failed list load is logged and shown as the empty state, not as an error message.
    private fun onError(e: Throwable) {
        Timber.e(e)
        view?.showEmptyState()
    }

    private fun changeProgressVisibility(visible: Boolean) {
        if (visible) {
            view?.showProgress()
        } else {
            view?.hideProgress()
        }
    }

    // Used only for share dealing items. Each slash in the trade date becomes a dash before the
    // request, so "a/b/c" is sent as "a-b-c".
    private fun loadTradeDetails(item: TradeHistoryModel) {
        historyInteractor.observeTradeDetails(item.tradeDate.replace("/", "-"), item.orderId)
            .subscribeWith(RequestObserver.builder<TradeHistoryDetailsResponse>()
                .onLoading { isLoading ->
                    changeProgressVisibility(isLoading)
                }
                .onData { response ->
                    if (response.success) {
                        showDetails(response)
                    } else {
                        // The response's own error message is preferred, and the generic text is
                        // used only when the response carries none.
                        view?.showErrorMessage(response.error?.message ?: buildUnexpectedErrorMessage())
                    }
                }
                .onError {
                    // A request failure, as opposed to an unsuccessful response, always gets the
                    // generic message.
                    view?.showErrorMessage(buildUnexpectedErrorMessage())
                }
                .build())
            .addTo(disposables)
    }

    // The order of the pairs is the order of the rows on screen. Null values are dropped later, in
    // showLabeledItems.
    private fun showDetails(response: TradeHistoryDetailsResponse) {
        val asset = response.detailsPayload.txnDetails.historyAsset
        val direction = asset.direction.toDealDirectionFromString()
        val amounts = amountModelListMapper.mapAmounts(asset.amounts)

        val items =
            listOf(
                R.string.direction_label to direction.toString(stringResolver),
                R.string.configurable_column_labels_price to asset.price,
                R.string.quantity to direction.toSign() + asset.scaledSize,
                R.string.consideration to amounts.formatAmount(CONSIDERATION),
                R.string.commission to amounts.formatAmount(COMMISSION),
                R.string.configurable_column_labels_total_charges to amounts.formatAmount(TOTAL_CHARGE),
                R.string.configurable_column_labels_totalcost to amounts.formatAmount(TOTAL_AMOUNT),
                R.string.configurable_column_labels_trade_date to asset.tradeDate,
                R.string.configurable_column_labels_tradetime to asset.tradeTime,
                R.string.configurable_column_labels_settled to asset.settlementStatus.settledText(),
                R.string.configurable_column_labels_settlement_date to asset.settlementDate,
                R.string.order_type_label to asset.orderType,
                R.string.configurable_column_labels_venue to asset.venue,
                R.string.market_info_codes_isin to asset.isin,
                R.string.reference to asset.orderID
            )

        showLabeledItems(
            asset.instrumentDesc,
            items
        )
    }

    // Maps a settlement status to a localised yes or no.
    private fun String.settledText(): String =
        stringResolver.getString(
            when (this) {
                SETTLED -> R.string.yes
                else -> R.string.no
            }
        )

    // The first amount of the requested type is formatted with its own currency. A missing type
    // yields a dash, so that row is still shown rather than dropped.
    private fun List<AmountModel>.formatAmount(type: AmountType): String {
        return find { it.amountType == type }?.let { model ->
            currencyFormat.formatCurrency(
                currencyIsoCode = model.currency,
                value = model.value
            )
        } ?: "—"
    }

    // Rows with a null value are filtered out before their label resources are resolved, so the
    // view receives only non-null pairs.
    private fun showLabeledItems(title: String, items: List<Pair<Int, String?>>) {
        val values = items.asSequence()
            .filterNotNullValues()
            .map { stringResolver.getString(it.first) to it.second }
            .toList()
        view?.showLabeledItems(title, values)
    }

    // The returned handler dispatches on the model type. Model types other than the two listed
    // below are ignored.
    fun getModelClickHandler(): (TradeHistoryModel) -> Unit = { item ->
        when (item) {
            is MtfTradeHistoryModel -> showMtfDetails(item)
            is ShareDealingTradeHistoryModel -> loadTradeDetails(item)
        }
    }

    // MTF items already carry their details, so no request is made. The direction row is left
    // null, and therefore hidden, when showDirection is false.
    private fun showMtfDetails(item: MtfTradeHistoryModel) {
        val items = listOf(
            R.string.direction_label to if (item.showDirection)
                item.direction?.toString(stringResolver) else
                null,
            R.string.activity to item.tradeType,
            R.string.configurable_column_labels_price to item.price,
            R.string.quantity to item.size,
            R.string.consideration to item.amounts.formatAmount(CONSIDERATION),
            R.string.commission to item.amounts.formatAmount(COMMISSION),
            R.string.configurable_column_labels_total_charges to item.amounts.formatAmount(TOTAL_CHARGE),
            R.string.configurable_column_labels_totalcost to item.amounts.formatAmount(TOTAL_AMOUNT),
            R.string.configurable_column_labels_trade_date to item.tradeDate,
            R.string.configurable_column_labels_tradetime to item.tradeTime,
            R.string.configurable_column_labels_settled to item.settlementStatus.settledText(),
            R.string.configurable_column_labels_settlement_date to item.settlementDate,
            R.string.order_type_label to item.orderType,
            R.string.configurable_column_labels_venue to item.venue,
            R.string.reference to item.orderId,
            R.string.currency to item.currency,
            R.string.conversion_rate to item.conversionRate,
            R.string.knockout_level_label to item.strikeLevel
        )

        showLabeledItems(item.instrumentName, items)
    }
}
