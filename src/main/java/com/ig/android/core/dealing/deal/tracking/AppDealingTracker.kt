/*
 * Reports submitted and confirmed dealing events for one epic, which is injected once at
 * construction. The deal type, references and amount are pulled out of each model through a mapper
 * supplied for that model type.
 */
package com.ig.android.core.dealing.deal.tracking

import com.ig.android.core.dealing.di.Epic
import com.ig.android.core.dealing.tracker.AppDealingEvent
import com.ig.android.core.dealing.tracker.DealingTracker
import javax.inject.Inject

/**
 * Suppresses Java wildcards in the generated signatures so the injected generic mapper type
 * matches its binding exactly.
 */
@JvmSuppressWildcards
class AppDealingTracker<Model> @Inject constructor(
    @Epic
    private val epic: String,
    private val dealingTracker: DealingTracker,
    private val trackingMapper: AppDealingTrackingMapper<Model>
) {

    /**
     * Both track methods read the same four mapper fields plus the epic, in the same order; only
     * the event variant differs.
     */
    fun trackSubmitted(model: Model) {
        return dealingTracker.trackAppDealingEvent(
            AppDealingEvent.Submitted(
                trackingMapper.getDealType(model),
                epic,
                trackingMapper.getDealReference(model),
                trackingMapper.getOptionalReference(model),
                trackingMapper.getAmount(model)
            )
        )
    }

    fun trackConfirmed(model: Model) {
        dealingTracker.trackAppDealingEvent(
            AppDealingEvent.Confirmed(
                trackingMapper.getDealType(model),
                epic,
                trackingMapper.getDealReference(model),
                trackingMapper.getOptionalReference(model),
                trackingMapper.getAmount(model)
            )
        )
    }
}
