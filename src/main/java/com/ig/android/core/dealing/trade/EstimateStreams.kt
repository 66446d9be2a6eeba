/*
 * Shared contract for tickets that estimate stop and limit costs, each possibly absent.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.EstimateCost
import io.reactivex.Flowable

interface EstimateStreams {
  val stopEstimateCost: Flowable<Optional<EstimateCost>>
  val limitEstimateCost: Flowable<Optional<EstimateCost>>
}
