/*
 * Wraps a MarginResolver for edit-position requests as a one-argument function, so it fits
 * wherever a request-to-request mapper is expected.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.margin.MarginResolver
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest

/**
 * Same behaviour as EditPositionRequestMarginInjector: both forward edit-position requests to
 * MarginResolver.adapt unchanged.
 */
internal class EditPositionRequestMarginResolver(
    private val resolver: MarginResolver<*, EditPositionRequest>
) : Function1<EditPositionRequest, EditPositionRequest> {
    /**
     * The result is whatever adapt returns, and this class adds no checks.
     */
    override fun invoke(request: EditPositionRequest): EditPositionRequest = resolver.adapt(request)
}
