package com.zenmeria.onboarding.customeragreements.network.mapper

import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsItem
import com.zenmeria.onboarding.customeragreements.network.model.CustomerAgreementsOptionResponse
import javax.inject.Inject

class CustomerAgreementsOptionMapper @Inject constructor() {

    /**
     * Missing strings become empty strings. An option with order 0 starts approved; any other
     * order starts unapproved. For example, orders 0 and 1 give true and false.
     */
    fun mapOption(response: CustomerAgreementsOptionResponse, itemId: Long) = CustomerAgreementsItem(
            id = itemId,
            type = response.type.orEmpty(),
            label = response.label.orEmpty(),
            order = response.order,
            url = response.url.orEmpty(),
            indicateText = response.indicateText.orEmpty(),
            isApproved = response.order == 0
    )
}
