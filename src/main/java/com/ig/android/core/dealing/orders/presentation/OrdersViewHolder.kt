package com.ig.android.core.dealing.orders.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.applyToTextViewWithColorAndSign
import com.ig.android.core.dealing.bindMarketName
import com.ig.android.core.dealing.getSizeWithOppositeSign
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.orders.data.models.OrderListItem
import com.ig.android.core.dealing.widget.OrderLevelItemView
import com.ig.core.android.commons.view.setDrawables
import io.reactivex.disposables.CompositeDisposable

/**
 * Binds one order row; the presenter drives all content through the OrderItemView callbacks, and
 * this class only maps them onto views.
 */
internal class OrdersViewHolder(view: View) : RecyclerView.ViewHolder(view), OrderItemView {

  private val marketNameView = view.findViewById<TextView>(R.id.marketName)
  private val openLevelView = view.findViewById<TextView>(R.id.openLevel)
  private val currentLevelView = view.findViewById<TextView>(R.id.currentLevel)
  private val sizeView = view.findViewById<TextView>(R.id.size)
  private val orderTypeView = view.findViewById<TextView>(R.id.orderType)
  private val cancellationView = view.findViewById<TextView>(R.id.orderCancellation)
  /**
   * Nullable because not every row layout contains this view; callers use safe calls so a missing
   * view is simply skipped.
   */
  private val stopChildView: OrderLevelItemView? =
      view.findViewById<OrderLevelItemView?>(R.id.orderStopChild)
  private val limitChildView: OrderLevelItemView? =
      view.findViewById<OrderLevelItemView?>(R.id.orderLimitChild)
  private val stopView = view.findViewById<TextView>(R.id.stop)
  private val limitView = view.findViewById<TextView>(R.id.limit)
  private val stopAndLimitContainer: View? =
      view.findViewById<View?>(R.id.stopAndLimitContainer)
  private val reservedCashContainer: View? = view.findViewById<View?>(R.id.reservedCashContainer)
  private val reservedCashValue: TextView? = view.findViewById<TextView?>(R.id.reservedCashValue)

  private val marketStatusIcon = view.findViewById<ImageView>(R.id.marketStatusIcon)
  private val marketDelayTime = view.findViewById<TextView>(R.id.delayTime)
  private val displayPeriodView = view.findViewById<TextView>(R.id.displayPeriod)

  private val disposables = CompositeDisposable()

  /**
   * Set only in bind; subscribe and unsubscribe must not run before the first bind or these throw
   * UninitializedPropertyAccessException.
   */
  private lateinit var data: OrderListItem
  private lateinit var presenter: OrderItemPresenter

  /**
   * Tracks highlight state only; setHighlighted changes no view, so callers read it through
   * isSelected.
   */
  private var selected = false
  internal fun isSelected(): Boolean = selected

  /**
   * Called when the row is attached to the window; subscriptions go into the shared disposables so
   * unsubscribe can release them together.
   */
  internal fun subscribe() {
    presenter.bindWithDisposables(this, data, disposables)
  }

  internal fun unsubscribe() {
    presenter.unbind(this, disposables)
  }

  /**
   * Also reveals the reserved cash container; it is never hidden again here, so a recycled row
   * keeps it visible.
   */
  override fun showTitle(reserved: String) {
    reservedCashContainer?.changeVisibility(true)
    reservedCashValue?.text = reserved
  }

  override fun showCurrency(orderType: String) {
    orderTypeView.text = orderType
  }

  override fun setIcon(@DrawableRes icon: Int) {
    currentLevelView.setDrawables(icon)
  }

  override fun showDirection(
    direction: Direction,
    size: String,
    suffix: String?
  ) = direction.applyToTextViewWithColorAndSign(sizeView, size, suffix)

  fun bind(
    orderItem: OrderListItem,
    orderItemPresenter: OrderItemPresenter
  ) {
    // Stored so a later subscribe uses the item and presenter from the most recent bind.
    this.data = orderItem
    this.presenter = orderItemPresenter
    presenter.bind(this, orderItem)
  }

  override fun showSize(openLevel: String) {
    openLevelView.text = openLevel
  }

  override fun showLevel(limit: String) {
    limitView.text = limit
  }

  override fun showStatus(currentLevel: String) {
    currentLevelView.text = currentLevel
  }

  override fun showReference(cancellation: String) {
    cancellationView.text = cancellation
  }

  override fun showDate(stop: String) {
    stopView.text = stop
  }

  override fun showLoading() {
    stopChildView?.changeVisibility(false)
  }

  /**
   * Fills the limit child row; the size is shown with the sign opposite to the direction.
   */
  override fun showOrderDetails(
    sizeValue: String,
    direction: Direction,
    limitLevel: String,
    typeValue: String
  ) {
    // Nothing happens when the layout lacks the limit child view.
    limitChildView?.run {
      changeVisibility(true)
      size = direction.getSizeWithOppositeSign(sizeValue)
      level = limitLevel
      type = typeValue
    }
  }

  override fun showDealDetails(
    sizeValue: String,
    direction: Direction,
    stopLevel: String,
    typeValue: String
  ) {
    // Same as the limit row but for the stop child view.
    stopChildView?.run {
      changeVisibility(true)
      size = direction.getSizeWithOppositeSign(sizeValue)
      level = stopLevel
      type = typeValue
    }
  }

  /**
   * Hides only the limit child view; the stop child view is hidden by showLoading.
   */
  override fun hideDetails() {
    limitChildView?.changeVisibility(false)
  }

  override fun setHighlighted(isHighlighted: Boolean) {
    selected = isHighlighted
  }

  override fun showSubtitle(value: String) {
    marketDelayTime.text = value
  }

  /**
   * Toggles visibility of the delay time view rather than a checked state.
   */
  override fun setChecked(isChecked: Boolean) {
    marketDelayTime.changeVisibility(isChecked)
  }

  override fun setActionsVisible(visible: Boolean) {
    currentLevelView.changeVisibility(visible)
  }

  override fun setEditable(editable: Boolean) {
    stopAndLimitContainer?.changeVisibility(editable)
  }

  override fun showPrice(
    marketName: String,
    displayPeriod: String
  ) = bindMarketName(marketName, displayPeriod, marketNameView, displayPeriodView)

  override fun setSecondaryIcon(@DrawableRes icon: Int) = marketStatusIcon.setImageResource(icon)
}
