package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest

/**
 * Adapts MarginResolver.adapt to a plain function so edit-position requests can be mapped
 * before they are sent.
 */
internal class EditPositionRequestMarginInjector(
    private val resolver: MarginResolver<*, EditPositionRequest>
) : Function1<EditPositionRequest, EditPositionRequest> {
    override fun invoke(request: EditPositionRequest): EditPositionRequest = resolver.adapt(request)
}
