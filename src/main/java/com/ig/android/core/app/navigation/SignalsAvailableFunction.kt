/*
 * Treats signals as available for every feature status except not-available-for-site, for use as
 * an RxJava map function.
 */
package com.ig.android.core.app.navigation

import com.ig.legacy.android.endpoint.usermanagement.features.signalcentre.SignalsFeatureStatus
import io.reactivex.functions.Function

internal object SignalsAvailableFunction : Function<SignalsFeatureStatus, Boolean> {
  override fun apply(featureStatus: SignalsFeatureStatus) = featureStatus != SignalsFeatureStatus.NOT_AVAILABLE_FOR_SITE
}
