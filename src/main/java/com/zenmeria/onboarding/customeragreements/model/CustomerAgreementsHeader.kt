/*
 * Title and description are fixed; the two var flags start false and can change after creation.
 */
package com.zenmeria.onboarding.customeragreements.model

import java.io.Serializable

data class CustomerAgreementsHeader(
        val title: String,
        val description: String,
        var restrictedViewVisible: Boolean = false,
        var agreeToAllChecked: Boolean = false
) : Serializable
