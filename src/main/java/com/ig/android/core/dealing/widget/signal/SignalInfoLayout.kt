/*
 * Custom row that shows a trading signal's direction and its target, entry and stop levels. It
 * inflates its layout and injects its presenter and string resolver at construction. It subscribes
 * to the presenter while attached to a window and drops the subscription when detached. The
 * presenter pushes each new SignalDetails back through setSignalDetails.
 */
package com.ig.android.core.dealing.widget.signal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.toColor
import com.ig.android.core.dealing.toLocalizedString
import com.ig.android.core.dealing.widget.signal.model.SignalDetails
import com.ig.core.android.commons.resources.StringResolver
import com.ig.core.android.commons.view.setVisible
import javax.inject.Inject

class SignalInfoLayout @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), SignalInfoView {

    @Inject
    lateinit var presenter: SignalInfoPresenter

    @Inject
    lateinit var stringResolver: StringResolver

    init {
        inflate(context, R.layout.row_signal_info, this)
        val padding = resources.getDimension(R.dimen.spacing_8).toInt()
        setPadding(padding, 0, padding, 0)
        // Injection runs last in init, after the layout is inflated, so injected fields are not
        // ready during the earlier steps.
        injectDependencies()
    }

    /**
     * Colour and localized text both come from the direction, so buy and sell read and look
     * different.
     */
    private fun bindDirection(direction: DealDirection, view: TextView) {
        view.apply {
            setTextColor(direction.toColor(context))
            text = direction.toLocalizedString(stringResolver)
        }
    }

    /**
     * The hosting context must implement DealingComponentContainer; any other context makes this
     * cast throw.
     */
    private fun injectDependencies() {
        (context as DealingComponentContainer)
                .marketInjector().inject(this)
    }

    fun showFullSignalStats() {
        findViewById<Group>(R.id.fullSignalStats).visibility = VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.subscribe(this)
    }

    /**
     * Disposes before calling super, so no update reaches the view once it has left the window.
     */
    override fun onDetachedFromWindow() {
        presenter.disposeSubscription()
        super.onDetachedFromWindow()
    }

    /**
     * Makes the row visible on every update, so it can start hidden and appear only once details
     * arrive.
     */
    override fun setSignalDetails(signalDetails: SignalDetails) {
        setVisible(true)
        signalDetails.apply {
            bindDirection(direction, findViewById(R.id.signalDirectionValue))
            findViewById<TextView>(R.id.signalTargetLevelValue).text = targetLevel
            findViewById<TextView>(R.id.signalEntryLevelValue).text = entryLevel
            findViewById<TextView>(R.id.signalStopLevelValue).text = stopLevel
        }
    }
}
