/*
 * Contract for sending position requests. Create, edit and close each take a request object and
 * return a Single that either emits one String or fails.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest
import io.reactivex.Single

interface PositionRepository {
    fun createPosition(
        request: CreatePositionRequest
    ): Single<String>

    fun editPosition(
        request: EditPositionRequest
    ): Single<String>

    fun closePosition(
        request: ClosePositionRequest
    ): Single<String>
}
