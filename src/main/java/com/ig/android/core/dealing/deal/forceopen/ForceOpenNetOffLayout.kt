/*
 * Vertical radio-button chooser between force open and net off, inflated from a layout resource
 * and hidden until told otherwise. Becoming shown binds it to ForceOpenNetOffInitializer, which
 * sets its visibility and selection, and becoming hidden disposes that binding. Instance state
 * carries the initializer's lastForceOpen across recreation, so a restored selection is not
 * overwritten.
 */
package com.ig.android.core.dealing.deal.forceopen

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.setCheckedWithoutAnimation
import com.ig.android.core.dealing.R
import com.ig.core.android.commons.view.PersistedState
import com.jakewharton.rxbinding2.widget.checkedChanges
import io.reactivex.Observable
import javax.inject.Inject

class ForceOpenNetOffLayout @JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null,
                                                               defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr), ForceOpenNetOffView, VisibilityObserver {

    @Inject
    lateinit var initializer: ForceOpenNetOffInitializer

    init {
        inflate(context, R.layout.view_net_off_force_open, this)
        orientation = LinearLayout.VERTICAL
        visibility = GONE
    }

    override fun setNetOffForceOpenChooserVisibility(visible: Boolean) = changeVisibility(visible)

    /**
     * initializer must already be injected here, since both state methods read or write it.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is PersistedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        val bundle = state.state
        initializer.lastForceOpen =
                if (bundle.containsKey(FORCE_OPEN_NET_OFF_STATE_KEY))
                    bundle.getBoolean(FORCE_OPEN_NET_OFF_STATE_KEY)
                else null
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()!!
        return PersistedState(superState).apply {
            val bundle = Bundle()
            // A null lastForceOpen writes no key, which restore reads back as null.
            initializer.lastForceOpen?.also { lastForceOpen ->
                bundle.putBoolean(FORCE_OPEN_NET_OFF_STATE_KEY, lastForceOpen)
            }
            this.state = bundle
        }
    }

    override fun onShown() {
        initializer.bindView(this)
    }

    override fun onHidden() {
        initializer.dispose()
    }

    /**
     * Only the force-open radio is observed, so its unchecked state is reported as false.
     */
    fun forceOpenChanges(): Observable<Boolean> = findViewById<RadioButton>(R.id.radioForceOpen).checkedChanges()

    override fun selectForceOpen() {
        findViewById<RadioButton>(R.id.radioForceOpen).setCheckedWithoutAnimation(true)
    }

    override fun selectNetOff() {
        findViewById<RadioButton>(R.id.radioNetOff).setCheckedWithoutAnimation(true)
    }
}
