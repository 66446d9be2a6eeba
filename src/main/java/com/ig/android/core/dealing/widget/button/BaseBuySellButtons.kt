/*
 * A LinearLayout holding a buy and a sell deal button, inflated from a layout the subclass
 * supplies, that keeps one selected direction. Clicks and setDirection press one button and
 * release the other, then push the direction into a BehaviorSubject that replays the latest value
 * to directionChanges subscribers. Only clicks also fire the PublishSubject behind clicks. The
 * selected direction is saved and restored by its enum name.
 */
package com.ig.android.core.dealing.widget.button

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.ig.android.core.base.lazyValue
import com.ig.android.core.base.withBundle
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.data.DealDirection.NONE
import com.ig.core.android.commons.view.PersistedState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class BaseBuySellButtons @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the lookup happens on first use, after init has inflated the layout.
     */
    private val buyButton by lazyValue { findViewById<DealTicketButton>(R.id.buyButton) }
    private val sellButton by lazyValue { findViewById<DealTicketButton>(R.id.sellButton) }

    /**
     * Starts at NONE, so a new directionChanges subscriber gets a value at once.
     */
    private val directionSubject = BehaviorSubject.createDefault(NONE)
    private val clicksSubject = PublishSubject.create<DealDirection>()

    protected val buttonClickListener = View.OnClickListener { v ->
        if (v == buyButton) {
            selectBuy()
        } else {
            selectSell()
        }
        // The direction pushed here is read back from the buttons' selected flags after the
        // selection has been applied.
        directionSubject.onNext(direction)
        clicksSubject.onNext(direction)
    }

    @LayoutRes protected abstract fun getLayoutRes(): Int

    init {
        // Runs during construction, so a subclass's getLayoutRes must not rely on its own fields,
        // which are not yet initialised.
        inflate(context, getLayoutRes(), this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sellButton.setOnClickListener(buttonClickListener)
        buyButton.setOnClickListener(buttonClickListener)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        when (state) {
            is PersistedState -> {
                super.onRestoreInstanceState(state.superState)
                // Throws if the key is missing, and valueOf throws for a name that is not a
                // DealDirection.
                setDirection(DealDirection.valueOf(state.state.getString("selectedDirection")!!))
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable = PersistedState(super.onSaveInstanceState()!!).apply {
        withBundle {
            putString("selectedDirection", directionSubject.value?.toString() ?: NONE.toString())
        }
    }

    fun setDealButtonsEnabled(enabled: Boolean) {
        buyButton.isEnabled = enabled
        sellButton.isEnabled = enabled
        if (enabled) {
            // Re-enabling applies the last emitted direction again, and that re-emits it.
            directionSubject.value?.let { setDirection(it) }
        }
    }

    fun setDirection(direction: DealDirection) {
        // A direction that is neither sell nor buy leaves both buttons as they are but is still
        // emitted.
        when {
            direction.isSell -> selectSell()
            direction.isBuy -> selectBuy()
        }
        directionSubject.onNext(direction)
    }

    val direction: DealDirection
        get() = when {
            // If both buttons are selected, buy wins.
            buyButton.isSelected -> DealDirection.BUY
            sellButton.isSelected -> DealDirection.SELL
            else -> NONE
        }

    fun directionChanges(): Observable<DealDirection> = directionSubject

    private fun selectSell() {
        sellButton.setButtonPressed(true)
        buyButton.setButtonPressed(false)
    }

    private fun selectBuy() {
        sellButton.setButtonPressed(false)
        buyButton.setButtonPressed(true)
    }

    fun updateEnabledState(direction: DealDirection) {
        // Enables only the button matching the direction and leaves the selection unchanged,
        // unlike setDealButtonsEnabled.
        buyButton.isEnabled = direction.isBuy
        sellButton.isEnabled = direction.isSell
    }

    fun reset() {
        sellButton.resetState()
        buyButton.resetState()
        // Both buttons are reset before NONE is emitted; clicksSubject is not fired.
        directionSubject.onNext(DealDirection.NONE)
    }

    /**
     * Emits one Unit per click; setDirection and reset do not emit here.
     */
    fun clicks(): Observable<Unit> = clicksSubject.map { Unit }
}
