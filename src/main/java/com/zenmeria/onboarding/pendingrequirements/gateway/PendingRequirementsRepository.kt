/*
 * Fetches an account's pending requirements and turns the raw response into models through the
 * mapper.
 */
package com.zenmeria.onboarding.pendingrequirements.gateway

import com.zenmeria.onboarding.pendingrequirements.mapper.PendingRequirementsMapper
import com.zenmeria.onboarding.pendingrequirements.model.RequirementModel

import io.reactivex.Single

import javax.inject.Inject

class PendingRequirementsRepository @Inject constructor(
        private val pendingRequirementsApi: PendingRequirementsApi,
        private val pendingRequirementsMapper: PendingRequirementsMapper
) {

    /**
     * Only map is applied, so a network or parse error from the call reaches subscribers
     * unchanged, and the mapper runs only on success.
     */
    fun getPendingRequirements(accountId: String): Single<List<RequirementModel>> =
            pendingRequirementsApi.fetchPendingRequirements(accountId).map(pendingRequirementsMapper::mapRequirements)
}
