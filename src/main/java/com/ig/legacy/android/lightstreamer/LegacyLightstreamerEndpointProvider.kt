/*
 * Supplies the streaming server endpoint as a single asynchronous value.
 */
package com.ig.legacy.android.lightstreamer

import io.reactivex.Single

interface LegacyLightstreamerEndpointProvider {
    val lighstreamerEndpoint: Single<String>
}
