/*
 * Inflates a switch and a state label, then attaches the injected presenter when added to a window
 * and detaches it when removed. The presenter listens to user toggles through switchChanges() and
 * sets the checked state, label text and label color through the setters. The presenter must be
 * injected before the view is attached, because the lateinit field is read there.
 */
package com.ig.android.core.dealing.widget.stateswitch

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.dealing.R
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Displays a switch and the state of the switch to the user. ON/OFF
 */
class RiskManagementSwitchLayout : LinearLayout, RiskManagementSwitchView {

    @Inject
    lateinit var presenter: RiskManagementSwitchLayoutPresenter

    /**
     * Lazy so the switch is looked up only after inflation. skip(1) drops the current value that
     * checkedChanges emits on subscribe, so only later toggles get through. share() gives all
     * subscribers one listener.
     */
    private val switchChangesLazy: Lazy<Observable<Boolean>> = lazy {
        val s = findViewById<Switch>(R.id.riskManagementSwitch)
        RxCompoundButton.checkedChanges(s).skip(1).share()
    }

    private val switchChanges by switchChangesLazy

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_risk_management_switch, this)
    }

    override fun switchChanges(): Observable<Boolean> = switchChanges

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }

    override fun setChecked(enabled: Boolean) {
        findViewById<Switch>(R.id.riskManagementSwitch).isChecked = enabled
    }

    override fun setSwitchStateColor(@AttrRes colorResId: Int) {
        findViewById<TextView>(R.id.switchState).setTextColor(context.getColorFromAttribute(colorResId))
    }

    override fun setSwitchStateText(@StringRes stateTextId: Int) {
        findViewById<TextView>(R.id.switchState).text = resources.getString(stateTextId)
    }
}
