/*
 * Ticket streams for editing a position: margin and validation, optional stop and limit cost
 * estimates, and string hints for stop and limit. Unlike the estimates, the hints are not wrapped
 * in Optional, so each emission carries a string.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.EstimateCost
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import io.reactivex.Flowable
import io.reactivex.Observable

class EditPositionStreams(override val margin: Observable<Margin>,
                          override val validation: Observable<ModelValidationStatus>,
                          override val stopEstimateCost: Flowable<Optional<EstimateCost>>,
                          override val limitEstimateCost: Flowable<Optional<EstimateCost>>,
                          val stopHint: Flowable<String>,
                          val limitHint: Flowable<String>) :
    TicketStreams, EstimateStreams, HintsStream
