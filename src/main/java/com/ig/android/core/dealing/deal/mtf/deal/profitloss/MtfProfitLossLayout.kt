/*
 * Implements ProfitLossView for the profit/loss row and ties its presenter to a lifecycle: it
 * attaches on ON_START and detaches on ON_STOP. It sets the value text and colour on the
 * profitLoss TextView from the inflated layout. The presenter and directionChanges are lateinit
 * and must be assigned before the start event.
 */
package com.ig.android.core.dealing.deal.mtf.deal.profitloss

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ig.android.core.base.ValueToColorParser
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class MtfProfitLossLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ProfitLossView, LifecycleObserver {

  /**
   * Not assigned in this class; if it is still unset when onStart runs, reading it throws.
   */
  @Inject
  lateinit var presenter: MtfProfitLossPresenter

  /**
   * The create-order presenter reads this inside attach, so it must hold a value before ON_START.
   */
  override lateinit var directionChanges: Observable<DealDirection>

  init {
    LinearLayout.inflate(context, R.layout.view_mtf_profit_loss, this)
  }

  override fun setProfitLossVisible(isVisible: Boolean) = changeVisibility(isVisible)

  override fun setProfitLossValue(value: String) {
    (findViewById(R.id.profitLoss) as TextView).text = value
  }

  override fun setProfitLossColorForSignum(signum: Int?) {
    (findViewById(R.id.profitLoss) as TextView).setTextColor(ValueToColorParser.colorForSign(signum, context))
  }

  /**
   * This runs only when the layout has been added as an observer of a Lifecycle.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() = presenter.attach(this)

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop() = presenter.detach()
}
