/*
 * Keeps one epic's risk-management flag in sync with a switch view. On attach it loads the stored
 * flag into the view, then writes each later toggle back to storage and restyles the label. On
 * detach it drops the view and disposes the subscription.
 */
package com.ig.android.core.dealing.widget.stateswitch

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.fxticket.RiskManagementEnabledStorage
import com.ig.android.core.dealing.di.Epic
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class RiskManagementSwitchLayoutPresenter @Inject constructor(
    @Epic private val epic: String,
    private val riskManagementEnabledStorage: RiskManagementEnabledStorage
) {

    private var view: RiskManagementSwitchView? = null

    private var subscription: Disposable = Disposables.disposed()

    fun detach() {
        view = null
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun attach(view: RiskManagementSwitchView) {
        this.view = view
        // Runs before subscribing, so the setChecked call here is not reported back as a toggle.
        refreshState()
        subscription = view.switchChanges()
            .subscribe {
                updateViews(it)
                riskManagementEnabledStorage.setRiskManagementEnabled(it, epic)
            }
    }

    private fun updateViews(enabled: Boolean) {
        view?.let {
            // ON shows in the accent color and OFF in the hint color.
            it.setSwitchStateText(if (enabled) R.string.on else R.string.off)
            it.setSwitchStateColor(if (enabled) R.attr.colorAccent else android.R.attr.textColorHint)
        }
    }

    private fun refreshState() {
        val enabled = riskManagementEnabledStorage.isRiskManagementEnabled(epic)
        view?.setChecked(enabled)
        updateViews(enabled)
    }
}
