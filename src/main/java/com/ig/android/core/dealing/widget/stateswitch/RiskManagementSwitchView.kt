package com.ig.android.core.dealing.widget.stateswitch

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import io.reactivex.Observable

/**
 * Displays a switch with an ON and an OFF state.
 */
interface RiskManagementSwitchView {

    /**
     * Emits only later checked changes, not the state at subscription time.
     */
    fun switchChanges(): Observable<Boolean>

    /**
     * Sets the switch without persisting the value.
     */
    fun setChecked(enabled: Boolean)

    fun setSwitchStateColor(@AttrRes colorResId: Int)

    fun setSwitchStateText(@StringRes stateTextId: Int)
}
