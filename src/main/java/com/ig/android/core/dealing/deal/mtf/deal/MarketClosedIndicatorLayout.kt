/*
 * A frame layout that shows a market-closed message. Once it is registered as a lifecycle
 * observer, it attaches its injected presenter on start and disposes it on stop. The presenter
 * sets both the message and the visibility.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import javax.inject.Inject

class MarketClosedIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), MarketClosedIndicatorView, LifecycleObserver {

    @Inject lateinit var presenter: MarketClosedIndicatorPresenter

    init {
        inflate(context, R.layout.view_market_closed_indicator, this)
        // Starts hidden and appears only after the presenter reports a closed status.
        setVisibility(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        presenter.attach(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        presenter.dispose()
    }

    override fun setMessage(@StringRes messageId: Int) {
        // closedMessage comes from the layout inflated in init.
        findViewById<TextView>(R.id.closedMessage).setText(messageId)
    }

    override fun setVisibility(visible: Boolean) {
        changeVisibility(visible)
    }
}
