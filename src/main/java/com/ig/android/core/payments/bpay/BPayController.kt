/*
 * Declares the one operation that reads BPay details as an optional reactive result.
 */
package com.ig.android.core.payments.bpay

import com.ig.android.core.commons.Optional
import com.ig.android.core.payments.fundssources.model.BPayDetails
import io.reactivex.Single

interface BPayController {

	fun loadBPayDetails(): Single<Optional<BPayDetails>>
}
