/*
 * Display operations the header binder calls to render the agreements header.
 */
package com.zenmeria.onboarding.customeragreements.presentation

interface CustomerAgreementsHeaderView {

    fun setDescription(description: String)

    fun setChecked(checked: Boolean)

    fun elevateDivider()
    fun hideDescription()
    fun showRestrictedView()
}
