/*
 * Shows the advanced dealing settings as a switch and two radio groups, and passes each user
 * change to AdvancedDealingOptionsPreferencePresenter to be saved. The presenter in turn pushes
 * stored values back through the view methods, and it can hide the order type title and group
 * together. Radio button ids and enum values are mapped both ways in this class, so a new fill
 * option or order type needs a button and both mappings.
 */
package com.ig.android.core.dealing.settings.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.advanced.FillOption
import com.ig.android.core.dealing.deal.advanced.OrderType
import com.ig.android.core.dealing.settings.di.DealSettingsComponentHolder
import kotlinx.android.synthetic.main.activity_advanced_dealing_options.*
import javax.inject.Inject

/**
 * Opened from the deal settings: whether deal tickets show the advanced dealing options, and the
 * fill option and order type they default to.
 */
class AdvancedDealingOptionsActivity : BaseActivity(), AdvancedDealingOptionsPreferenceView {

    override val refreshSessionRequired: Boolean = true

    @Inject
    lateinit var presenter: AdvancedDealingOptionsPreferencePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advanced_dealing_options)
        DealSettingsComponentHolder.componentFor(this).inject(this)
        // The presenter is attached before the listeners are set, so any value it pushes while
        // attaching is shown without being written back.
        presenter.attachView(this)
        showAdvancedOptionsSwitch.setOnCheckedChangeListener { _, checked ->
            presenter.onShowAdvancedOptionsChanged(checked)
        }
        fillOptionGroup.setOnCheckedChangeListener { _, checkedId ->
            fillOptionFor(checkedId)?.let { presenter.onFillOptionSelected(it) }
        }
        orderTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            orderTypeFor(checkedId)?.let { presenter.onOrderTypeSelected(it) }
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showAdvancedOptionsEnabled(enabled: Boolean) {
        // A change made here fires the listener set in onCreate, which saves the same value again.
        // The checks here and below therefore change a control only when it differs from the
        // stored value.
        if (showAdvancedOptionsSwitch.isChecked != enabled) showAdvancedOptionsSwitch.isChecked = enabled
    }

    override fun selectFillOption(fillOption: FillOption) {
        // Because this when is used as a value, it must cover every FillOption, so a new option
        // does not compile until it has a button.
        val id = when (fillOption) {
            FillOption.FULL_SIZE_ONLY -> R.id.fullSizeOnlyOption
            FillOption.ACCEPT_PARTIAL_FILL -> R.id.acceptPartialFillOption
        }
        if (fillOptionGroup.checkedRadioButtonId != id) fillOptionGroup.check(id)
    }

    override fun selectOrderType(orderType: OrderType) {
        val id = when (orderType) {
            OrderType.PREVIOUSLY_QUOTED -> R.id.currentPriceOption
            OrderType.LIMIT_POINTS_THROUGH_CURRENT_PRICE -> R.id.pointsThroughOption
            OrderType.MARKET -> R.id.marketOrderOption
        }
        if (orderTypeGroup.checkedRadioButtonId != id) orderTypeGroup.check(id)
    }

    override fun setOrderTypesVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        orderTypeTitle.visibility = visibility
        orderTypeGroup.visibility = visibility
    }

    /**
     * Ids outside the group, such as -1 when the group is cleared, map to null and are ignored by
     * the listener.
     */
    private fun fillOptionFor(checkedId: Int): FillOption? = when (checkedId) {
        R.id.fullSizeOnlyOption -> FillOption.FULL_SIZE_ONLY
        R.id.acceptPartialFillOption -> FillOption.ACCEPT_PARTIAL_FILL
        else -> null
    }

    private fun orderTypeFor(checkedId: Int): OrderType? = when (checkedId) {
        R.id.currentPriceOption -> OrderType.PREVIOUSLY_QUOTED
        R.id.pointsThroughOption -> OrderType.LIMIT_POINTS_THROUGH_CURRENT_PRICE
        R.id.marketOrderOption -> OrderType.MARKET
        else -> null
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, AdvancedDealingOptionsActivity::class.java)
    }
}
