/*
 * Keeps the selected knockout type and the attached switch view. On attach it labels the right
 * button with the BULL direction name and the left with the BEAR one. Whenever a type is known and
 * a view is present it colours the buttons: right with the provider's primary colour, left with
 * its secondary colour. selectedType outlives detachView, so reattaching reapplies the last
 * colours.
 */
package com.ig.android.core.dealing.widget

import com.ig.android.core.dealing.deal.knockout.KnockoutMarketsResourcesProvider
import com.ig.android.core.dealing.markets.data.KnockoutType
import javax.inject.Inject

/**
 * Note: this [KnockoutsSwitchPresenter] is not actually public API, it is only exposed publicly in
 * order for Dagger to be able to inject it.
 */
class KnockoutsSwitchPresenter @Inject internal constructor(private val resourcesProvider: KnockoutMarketsResourcesProvider) {

    private var view: KnockoutsSwitchView? = null
    /**
     * Null until the first selectType call; while it is null, attachView sets the labels but no
     * colours.
     */
    private var selectedType: KnockoutType? = null

    private fun applyButtonColors(knockoutType: KnockoutType) {
        view?.let {
            it.setRightButtonBackgroundColor(resourcesProvider.getPrimaryColor(knockoutType))
            it.setLeftButtonBackgroundColor(resourcesProvider.getSecondaryColor(knockoutType))
        }
    }

    fun detachView() {
        view = null
    }

    /**
     * With no view attached, only the type is recorded, and its colours are applied on the next
     * attachView.
     */
    fun selectType(knockoutType: KnockoutType) {
        selectedType = knockoutType
        applyButtonColors(knockoutType)
    }

    fun attachView(view: KnockoutsSwitchView) {
        this.view = view
        view.apply {
            setRightButtonText(resourcesProvider.getDirectionName(KnockoutType.BULL))
            setLeftButtonText(resourcesProvider.getDirectionName(KnockoutType.BEAR))
            selectedType?.apply {
                applyButtonColors(this)
            }
        }
    }

}
