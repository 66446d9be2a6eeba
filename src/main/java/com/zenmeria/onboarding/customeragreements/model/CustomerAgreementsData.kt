/*
 * Serializable customer agreements payload: one header plus its list of agreement items.
 */
package com.zenmeria.onboarding.customeragreements.model

import java.io.Serializable

data class CustomerAgreementsData(
        val header: CustomerAgreementsHeader,
        val items: List<CustomerAgreementsItem>
) : Serializable
