/*
 * Holds the views of one order row and serves as the OrderItemView that an OrderItemPresenter
 * drives: the presenter sends back formatted strings, icons and visibility flags through the show,
 * set and hide callbacks. bind stores the item and presenter and runs presenter.bind once.
 * subscribe and unsubscribe then pass that stored item and this holder's CompositeDisposable to
 * the presenter, so bind must run before subscribe. The selected flag only records what the
 * presenter passes to setHighlighted.
 */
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

internal class OrdersViewHolder(view: View) : RecyclerView.ViewHolder(view), OrderItemView {

  private val marketNameView = view.findViewById<TextView>(R.id.marketName)
  private val openLevelView = view.findViewById<TextView>(R.id.openLevel)
  private val currentLevelView = view.findViewById<TextView>(R.id.currentLevel)
  private val sizeView = view.findViewById<TextView>(R.id.size)
  private val orderTypeView = view.findViewById<TextView>(R.id.orderType)
  private val cancellationView = view.findViewById<TextView>(R.id.orderCancellation)
  /**
   * These lookups are nullable and used only through ?., so on a layout without the id the
   * matching show or hide call does nothing.
   */
  private val stopChildView: OrderLevelItemView? =
      view.findViewById<OrderLevelItemView?>(R.id.orderStopChild)
  private val limitChildView: OrderLevelItemView? =
      view.findViewById<OrderLevelItemView?>(R.id.orderLimitChild)
  private val stopView = view.findViewById<TextView>(R.id.stop)
  private val limitView = view.findViewById<TextView>(R.id.limit)
  /**
   * The containers and the reserved-cash text follow the same nullable pattern, so
   * showReservedCash and setStopAndLimitVisible skip any view that is absent.
   */
  private val stopAndLimitContainer: View? =
      view.findViewById<View?>(R.id.stopAndLimitContainer)
  private val reservedCashContainer: View? = view.findViewById<View?>(R.id.reservedCashContainer)
  private val reservedCashValue: TextView? = view.findViewById<TextView?>(R.id.reservedCashValue)

  private val marketStatusIcon = view.findViewById<ImageView>(R.id.marketStatusIcon)
  private val marketDelayTime = view.findViewById<TextView>(R.id.delayTime)
  private val displayPeriodView = view.findViewById<TextView>(R.id.displayPeriod)

  /**
   * Owned by this holder and kept across rebinds; the presenter gets it in bindWithDisposables and
   * gets it again in unbind.
   */
  private val disposables = CompositeDisposable()

  /**
   * Both are set only in bind; calling subscribe or unsubscribe before the first bind throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var data: OrderListItem
  private lateinit var presenter: OrderItemPresenter

  private var selected = false
  internal fun isSelected(): Boolean = selected

  /**
   * Called by the adapter when the row is attached to the window, and uses whatever item the last
   * bind stored.
   */
  internal fun subscribe() {
    presenter.bindWithDisposables(this, data, disposables)
  }

  internal fun unsubscribe() {
    presenter.unbind(this, disposables)
  }

  override fun showReservedCash(reservedCash: String) {
    reservedCashContainer?.changeVisibility(true)
    reservedCashValue?.text = reservedCash
  }

  override fun showOrderType(orderType: String) {
    orderTypeView.text = orderType
  }

  override fun setDirectionIcon(@DrawableRes icon: Int) {
    currentLevelView.setDrawables(icon)
  }

  /**
   * The Direction extension decides the colour and sign of the size text, and appends the suffix
   * when one is given.
   */
  override fun showSize(
    direction: Direction,
    size: String,
    suffix: String?
  ) = direction.applyToTextViewWithColorAndSign(sizeView, size, suffix)

  fun bind(
    orderItem: OrderListItem,
    orderItemPresenter: OrderItemPresenter
  ) {
    // Stored before presenter.bind so that the later attach-time subscribe works with the same
    // item and presenter.
    this.data = orderItem
    this.presenter = orderItemPresenter
    presenter.bind(this, orderItem)
  }

  override fun showOpenLevel(openLevel: String) {
    openLevelView.text = openLevel
  }

  override fun showLimit(limit: String) {
    limitView.text = limit
  }

  override fun showCurrentLevel(currentLevel: String) {
    currentLevelView.text = currentLevel
  }

  override fun showCancellation(cancellation: String) {
    cancellationView.text = cancellation
  }

  override fun showStop(stop: String) {
    stopView.text = stop
  }

  override fun hideContingentStop() {
    stopChildView?.changeVisibility(false)
  }

  override fun showContingentLimit(
    sizeValue: String,
    direction: Direction,
    limitLevel: String,
    typeValue: String
  ) {
    limitChildView?.run {
      changeVisibility(true)
      // The child row's size text comes from getSizeWithOppositeSign applied to the order
      // direction, not from sizeValue as given.
      size = direction.getSizeWithOppositeSign(sizeValue)
      level = limitLevel
      type = typeValue
    }
  }

  override fun showContingentStop(
    sizeValue: String,
    direction: Direction,
    stopLevel: String,
    typeValue: String
  ) {
    stopChildView?.run {
      changeVisibility(true)
      // Same size derivation as the contingent limit row.
      size = direction.getSizeWithOppositeSign(sizeValue)
      level = stopLevel
      type = typeValue
    }
  }

  override fun hideContingentLimit() {
    limitChildView?.changeVisibility(false)
  }

  /**
   * Only records the flag that isSelected reports; no view is restyled here.
   */
  override fun setHighlighted(isHighlighted: Boolean) {
    selected = isHighlighted
  }

  override fun showMarketDelayTime(delayTime: String) {
    marketDelayTime.text = delayTime
  }

  override fun setMarketDelayTimeVisible(visible: Boolean) {
    marketDelayTime.changeVisibility(visible)
  }

  override fun setCurrentLevelVisible(visible: Boolean) {
    currentLevelView.changeVisibility(visible)
  }

  override fun setStopAndLimitVisible(visible: Boolean) {
    stopAndLimitContainer?.changeVisibility(visible)
  }

  override fun showMarketName(
    marketName: String,
    displayPeriod: String
  ) = bindMarketName(marketName, displayPeriod, marketNameView, displayPeriodView)

  override fun setMarketStatusIcon(@DrawableRes icon: Int) = marketStatusIcon.setImageResource(icon)
}
