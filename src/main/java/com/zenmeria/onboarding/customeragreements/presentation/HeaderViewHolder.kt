/*
 * Renders the header row of the customer agreements list: a select-all checkbox, an HTML
 * description, a restricted notice and a divider. bind hands this holder to the binder, which
 * calls back into the CustomerAgreementsHeaderView methods below to set the row's state. It then
 * connects the checkbox to the presenter.
 */
package com.zenmeria.onboarding.customeragreements.presentation

import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.fromHtmlCompat
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsHeader

class HeaderViewHolder(
    itemView: View,
    private val binder: CustomerAgreementsHeaderBinder,
    private val presenter: CustomerAgreementsPresenter
) : RecyclerView.ViewHolder(itemView), CustomerAgreementsHeaderView {

    /**
     * Views are looked up once when the holder is built and reused each time RecyclerView rebinds
     * it.
     */
    private val checkBox: CheckBox = itemView.findViewById(R.id.agreeToAllCheckbox)
    private val description: TextView = itemView.findViewById(R.id.bcaDescription)
    private val restrictedView: LinearLayout = itemView.findViewById(R.id.restrictedView)
    private val elevationView: View = itemView.findViewById<View>(R.id.elevationView)

    fun bind(header: CustomerAgreementsHeader) {
        binder.bind(this, header)
        // The listener is set again on every bind and replaces the previous one. isChecked is read
        // inside the click, after the toggle, so onSelectAll gets the new state.
        checkBox.setOnClickListener { presenter.onSelectAll(checkBox.isChecked) }
    }

    /**
     * These two methods change visibility in one direction only, so nothing in this class reverses
     * them on a later bind of a recycled holder.
     */
    override fun showRestrictedView() {
        restrictedView.changeVisibility(true)
    }

    override fun hideDescription() {
        description.changeVisibility(false)
    }

    override fun setDescription(description: String) {
        // The text is parsed as HTML, so markup in the description is shown as formatting.
        this.description.text = fromHtmlCompat(description)
    }

    override fun elevateDivider() {
        with(itemView.context.resources) {
            elevationView.elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                getDimensionPixelSize(R.dimen.small_baseline_grid_unit).toFloat(),
                displayMetrics
            )
        }
    }

    /**
     * A programmatic isChecked change does not fire the click listener, so syncing the state here
     * does not call back into the presenter.
     */
    override fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }
}
