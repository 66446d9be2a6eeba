/*
 * Identity function for CreatePositionRequest: it returns its argument unchanged, for use wherever
 * a request-to-request function value is expected.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest

internal object CreatePositionRequestIdentity :
    (CreatePositionRequest) -> CreatePositionRequest {
    override fun invoke(r: CreatePositionRequest): CreatePositionRequest = r
}
