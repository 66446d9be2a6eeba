/*
 * Maps SwitchView's checked state to MarketPriceSide: unchecked is SELL and checked is BUY, with
 * NONE until a side is chosen. Every change, whether by tap or through state, is published on
 * stateChanges. It is also stored as an api name in stateToSave, which survives a save and restore
 * of the view.
 */
package com.ig.android.core.dealing.alerts.presentation

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.Button
import com.ig.android.core.base.getResourceIdFromAttribute
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.model.MarketPriceSide
import com.ig.android.core.dealing.alerts.model.MarketPriceSide.BUY
import com.ig.android.core.dealing.alerts.model.MarketPriceSide.NONE
import com.ig.android.core.dealing.alerts.model.MarketPriceSide.SELL
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Chooses which price the alert watches: the sell (bid) price on the left, the buy (offer) price
 * on the right.
 */
internal class PriceSideSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SwitchView(context, attrs, defStyleAttr) {

    /**
     * Starts at NONE and replays the latest side to each new subscriber.
     */
    private val stateSubject = BehaviorSubject.createDefault(NONE)

    val stateChanges: Observable<MarketPriceSide> = stateSubject

    init {
        stateToSave = NONE.apiName
        findViewById<Button>(R.id.leftButton).run {
            setBackgroundResource(context.getResourceIdFromAttribute(R.attr.toggleDefaultDrawable))
            setText(R.string.alerts_sell_price)
        }
        findViewById<Button>(R.id.rightButton).run {
            setBackgroundResource(context.getResourceIdFromAttribute(R.attr.toggleDefaultDrawable))
            setText(R.string.alerts_buy_price)
        }
        // A tap on the left button reports false, which gives SELL. A tap on the right reports
        // true, which gives BUY.
        setOnCheckedChangeListener {
            val state = if (it) BUY else SELL
            stateSubject.onNext(state)
            stateToSave = state.apiName
        }
    }

    var state: MarketPriceSide
        get() = stateSubject.value ?: NONE
        set(value) {
            // Setting the side in code publishes it as well, even though SwitchView's listener
            // does not fire.
            stateSubject.onNext(value)
            isChecked = value == BUY
            stateToSave = value.apiName
        }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
        // Once super has restored the saved api name, it is applied through state. A saved NONE,
        // or nothing saved at all, leaves the switch unset.
        MarketPriceSide.fromApiName(stateToSave ?: NONE.apiName).takeIf { it != NONE }?.let { this.state = it }
    }
}
