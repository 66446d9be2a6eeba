/*
 * Renders one agreement row: a title, a description, a days-left or restricted line, a labelled
 * checkbox, a required icon and a download button. bind lets the binder push state through the
 * CustomerAgreementsItemView methods, then wires the button and checkbox to the presenter. Each
 * callback passes along the item of the current bind.
 */
package com.zenmeria.onboarding.customeragreements.presentation

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.indicateError
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsItem

class ItemViewHolder(
    itemView: View,
    private val binder: CustomerAgreementsItemBinder,
    private val presenter: CustomerAgreementsPresenter,
    private val stringResolver: StringResolver
) : RecyclerView.ViewHolder(itemView), CustomerAgreementsItemView {

    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val descriptionView: TextView = itemView.findViewById(R.id.description)
    private val daysLeftView: TextView = itemView.findViewById(R.id.daysLeft)
    private val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
    private val restrictedIcon: ImageView = itemView.findViewById(R.id.restrictedIcon)
    private val downloadButton: Button = itemView.findViewById(R.id.downloadPdf)

    fun bind(item: CustomerAgreementsItem) {
        binder.bind(this, item)
        // Both lambdas capture this bind's item. Rebinding replaces them, so a recycled row always
        // reports the item it now shows.
        downloadButton.setOnClickListener { presenter.onLinkClicked(item) }
        // isChecked is read after the click has toggled it, so the presenter gets the new value
        // with the item.
        checkBox.setOnClickListener { presenter.onItemChecked(checkBox.isChecked, item) }
    }

    override fun setTitle(title: String) {
        titleView.text = title
    }

    override fun setDaysLeft(daysLeft: Int) {
        // The plural form is picked from daysLeft, which is also the format argument. In English 1
        // uses the "one" form and 3 uses the "other" form, each showing the number.
        daysLeftView.text = itemView.context.resources.getQuantityString(R.plurals.days_to_accept, daysLeft, daysLeft)
    }

    override fun setDescription(description: String) {
        descriptionView.text = description
    }

    override fun setLabel(label: String) {
        checkBox.text = label
    }

    override fun showHighlight() {
        checkBox.indicateError()
    }

    override fun showRestrictedText() {
        // This replaces the days-left text with the restricted label, so whichever of this and
        // setDaysLeft runs last decides what is shown.
        daysLeftView.text = stringResolver.getString(R.string.customer_agreement_restricted)
    }

    override fun setChecked(checked: Boolean) {
        // Setting the state in code does not fire the click listener, so this does not report back
        // to onItemChecked.
        checkBox.isChecked = checked
    }

    /**
     * Unlike the header's one-way visibility calls, this can both show and hide the icon, so a
     * recycled row is reset on every bind.
     */
    override fun setRequired(showIcon: Boolean) {
        restrictedIcon.changeVisibility(showIcon)
    }
}
