/*
 * Converts the agreements response into the screen model. A header is built from the top-level
 * title and description, and a flat list of items is built from every option of every field item.
 */
package com.zenmeria.onboarding.customeragreements.network.mapper

import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsData
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsHeader
import com.zenmeria.onboarding.customeragreements.network.model.CustomerAgreementsFieldResponse
import com.zenmeria.onboarding.customeragreements.network.model.CustomerAgreementsResponse
import javax.inject.Inject

class CustomerAgreementsResponseMapper @Inject constructor(
        private val optionMapper: CustomerAgreementsOptionMapper
) {

    /**
     * A null fields list, null items or null options yield no entries instead of failing, so a
     * sparse response gives an empty item list. Example: two field items with 2 and 3 options give
     * five items, and the first two carry the first field item's id.
     */
    fun map(response: CustomerAgreementsResponse): CustomerAgreementsData {
        // Each option is paired with the id of the item it belongs to
        val agreementItems = response.fields?.let { fieldResponses ->
                fieldResponses
                        .mapNotNull(CustomerAgreementsFieldResponse::items)
                        .flatten()
                        .flatMap { itemResponse ->
                            itemResponse.options?.map { Pair(it, itemResponse.id) }.orEmpty()
                        }.map { (customerAgreementsOption, itemId) ->
                            optionMapper.mapOption(customerAgreementsOption, itemId)
                        }
        }.orEmpty()

        // Absent header strings become empty strings.
        val header = CustomerAgreementsHeader(
                title = response.title.orEmpty(),
                description = response.description.orEmpty()
        )

        return CustomerAgreementsData(header, agreementItems)
    }
}
