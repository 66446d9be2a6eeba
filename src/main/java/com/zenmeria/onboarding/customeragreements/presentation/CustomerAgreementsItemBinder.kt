/*
 * Copies one agreement item onto its row view. The required flag chooses between restricted text
 * and a days-left count, and a highlight is added when the item is flagged.
 */
package com.zenmeria.onboarding.customeragreements.presentation

import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsItem

import javax.inject.Inject

class CustomerAgreementsItemBinder @Inject constructor() {

    fun bind(view: CustomerAgreementsItemView, item: CustomerAgreementsItem) {
        with(view) {
            setTitle(item.title)
            setDescription(item.description)
            // Required items show the restricted text; optional ones show their days left.
            when (item.required) {
                true -> showRestrictedText()
                false -> setDaysLeft(item.daysLeft)
            }
            setChecked(item.checked)
            setLabel(item.label)
            setRequired(item.required)
            // The indicate flag is set by the presenter after a rejected submit, and a false flag
            // leaves the view as is.
            if (item.indicate) showHighlight()
        }
    }
}
