/*
 * Reads BPay details out of the funds sources fetched by FundsSourcesRepository.
 */
package com.ig.android.core.payments.bpay

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.payments.fundssources.FundsSourcesRepository
import com.ig.android.core.payments.fundssources.model.BPayDetails
import io.reactivex.Single

internal class BPayControllerImpl(
		private val fundsSourcesRepository: FundsSourcesRepository
) : BPayController {

	/**
	 * Each funds-sources emission is mapped to its bPayDetails wrapped with toOptional, so callers
	 * get an Optional rather than the raw field.
	 */
	override fun loadBPayDetails(): Single<Optional<BPayDetails>> = fundsSourcesRepository.fundsSources
			.map { it.bPayDetails.toOptional() }
}
