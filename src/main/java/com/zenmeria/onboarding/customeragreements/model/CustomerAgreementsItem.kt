/*
 * One agreement entry; checked and indicate start false and are mutable, and as constructor
 * properties they affect equals and hashCode.
 */
package com.zenmeria.onboarding.customeragreements.model

import java.io.Serializable

data class CustomerAgreementsItem(
        val id: Long,
        val title: String,
        val description: String,
        val daysLeft: Int,
        val link: String,
        val label: String,
        val required: Boolean,
        var checked: Boolean = false,
        var indicate: Boolean = false
) : Serializable
