/*
 * Row operations the item binder drives to show an agreement's text, check state, label, required
 * status and highlight.
 */
package com.zenmeria.onboarding.customeragreements.presentation

interface CustomerAgreementsItemView {

    fun setChecked(checked: Boolean)

    fun setLabel(label: String)

    fun setTitle(title: String)

    fun setDaysLeft(daysLeft: Int)

    fun setDescription(description: String)

    fun setRequired(required: Boolean)

    fun showHighlight()

    fun showRestrictedText()
}
