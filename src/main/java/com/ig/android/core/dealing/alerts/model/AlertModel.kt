/*
 * Pairs an alert's details with a Flowable of Rates for the same alert.
 */
package com.ig.android.core.dealing.alerts.model

import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable

data class AlertModel(
    val alertDetailsModel: AlertDetailsModel,
    val rates: Flowable<out Rates>
)
