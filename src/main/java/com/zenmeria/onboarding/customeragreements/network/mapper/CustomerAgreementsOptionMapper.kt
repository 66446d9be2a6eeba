/*
 * Turns one option from the agreements response into a display item. The item is tagged with the
 * id of the field item the option came from, not with an id of its own.
 */
package com.zenmeria.onboarding.customeragreements.network.mapper

import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsItem
import com.zenmeria.onboarding.customeragreements.network.model.CustomerAgreementsOptionResponse
import javax.inject.Inject

/**
 * daysLeft and required pass through unchanged, and the option's url is stored as the item's link.
 */
class CustomerAgreementsOptionMapper @Inject constructor() {

    /**
     * Missing strings become empty strings; every item starts unticked.
     */
    fun mapOption(response: CustomerAgreementsOptionResponse, itemId: Long) = CustomerAgreementsItem(
            id = itemId,
            title = response.title.orEmpty(),
            description = response.description.orEmpty(),
            daysLeft = response.daysLeft,
            link = response.url.orEmpty(),
            label = response.label.orEmpty(),
            required = response.required
    )
}
