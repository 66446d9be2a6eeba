/*
 * Copies a header model onto its view: the description and agree-to-all state always, and when the
 * restricted flag is set it hides the description, shows the restricted view and elevates the
 * divider.
 */
package com.zenmeria.onboarding.customeragreements.presentation

import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsHeader

import javax.inject.Inject

class CustomerAgreementsHeaderBinder @Inject constructor() {

    fun bind(view: CustomerAgreementsHeaderView, header: CustomerAgreementsHeader) {
        with(view) {
            setDescription(header.description)
            setChecked(header.agreeToAllChecked)
            with(header) {
                when (restrictedViewVisible) {
                    true -> {
                        hideDescription()
                        showRestrictedView()
                        elevateDivider()
                    }
                    // A false flag leaves the view's current state as it is.
                    false -> Unit
                }
            }
        }
    }
}
