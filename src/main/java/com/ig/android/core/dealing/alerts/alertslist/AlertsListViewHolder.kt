/*
 * Shows one alert as a row in a RecyclerView list. The holder implements AlertsItemView as plain
 * setters that write text, visibility and an icon into views it looks up once, when it is created.
 * The adapter first calls bind to store the item, the presenter and the click listener. It then
 * calls notifyPresenter, which passes the holder and the item to the presenter to fill the row.
 * The presenter can return a subscription through setDisposable, and disposeSubscription releases
 * it.
 */
package com.ig.android.core.dealing.alerts.alertslist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.alerts.model.AlertMarketStatus
import com.ig.android.core.dealing.alerts.model.AlertModel

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * triggered is read only while the holder is being built, so the background it selects stays fixed
 * for the holder's whole life.
 */
internal class AlertsListViewHolder(view: View, triggered: Boolean) : RecyclerView.ViewHolder(view), AlertsItemView {

    private val rootView = view

    private val alertNameView: TextView = rootView.findViewById(R.id.alertName)
    private val marketLevelView: TextView = rootView.findViewById(R.id.marketLevel)
    private val alertMessageView: TextView = rootView.findViewById(R.id.alertMessage)
    private val statusIcon: ImageView = rootView.findViewById(R.id.resultStatus)
    private val setTriggeredTimeView: TextView = rootView.findViewById(R.id.alertTime)
    private val currentMarketLevelView: TextView = rootView.findViewById(R.id.currentMarketLevelValue)
    private val itemLayout: ConstraintLayout = rootView.findViewById(R.id.alertItem)
    private val displayPeriod: TextView = rootView.findViewById(R.id.alertDisplayPeriod)
    private val marketDelayTime: TextView = rootView.findViewById(R.id.delayTime)

    private lateinit var presenter: AlertsListAdapterPresenter

    private lateinit var item: AlertModel

    /**
     * Starts as a handle that is already disposed, so disposeSubscription can run before the
     * presenter has supplied one.
     */
    private var disposable: Disposable = Disposables.disposed()

    private var listener: (AlertDetailsModel) -> Unit = {}

    init {

        // Items that have not been triggered use the secondary background
        if (!triggered) {
            itemLayout.setBackgroundColor(rootView.context.getColorFromAttribute(
                R.attr.secondaryBackgroundColor))
        }
    }

    override fun setAlertName(name: String) {
        alertNameView.text = name
    }

    override fun setMarketLevel(marketLevel: String) {
        marketLevelView.text = marketLevel
    }

    override fun setCurrentMarketLevel(marketValue: String) {
        currentMarketLevelView.text = marketValue
    }

    override fun setMessage(message: String) {
        alertMessageView.text = message
    }

    override fun setMessageVisible(value: Boolean) {
        alertMessageView.changeVisibility(value)
    }

    override fun setTimestamp(timestamp: String) {
        setTriggeredTimeView.text = timestamp
    }

    override fun setDisplayPeriod(period: String) {
        displayPeriod.text = period
    }

    override fun setDisplayPeriodVisible(value: Boolean) {
        displayPeriod.changeVisibility(value)
    }

    override fun setDelayTime(value: String) {
        marketDelayTime.text = value
    }

    override fun setDelayVisible(value: Boolean) {
        marketDelayTime.changeVisibility(value)
    }

    override fun bindDetailsClick(alertDetailsModel: AlertDetailsModel) {
        // The click handler reads the listener field when the row is clicked, not when this is
        // called, so a later bind changes which listener receives this model.
        InstrumentationCallbacks.setOnClickListenerCalled(rootView, View.OnClickListener {
            listener(alertDetailsModel)
        })
    }

    override fun setMarketStatus(marketStatus: AlertMarketStatus, resultStatus: Boolean) {
        // The icon depends on both the market status and the result flag, and the row shows its
        // listResId resource.
        val icon = marketStatus.getIcon(resultStatus)
        statusIcon.setImageResource(icon.listResId)
    }

    /**
     * Only stores the values, and nothing appears on screen until notifyPresenter runs.
     */
    fun bind(item: AlertModel, presenter: AlertsListAdapterPresenter, listener: (AlertDetailsModel) -> Unit) {
        this.item = item
        this.presenter = presenter
        this.listener = listener
    }

    /**
     * Must follow bind, because item and presenter are lateinit and reading them before they are
     * set throws.
     */
    fun notifyPresenter() {
        presenter.bind(view = this, item = item)
    }

    override fun setDisposable(disposable: Disposable) {
        this.disposable = disposable
    }

    fun disposeSubscription() {
        disposable = RxUtils.disposeSafely(disposable)
    }
}
