/*
 * Sends the deal id as a DEAL_ID gRPC metadata header on every call made through the returned
 * stub.
 */
package com.ig.mobile.headers

import io.grpc.Metadata
import io.grpc.stub.AbstractStub
import io.grpc.stub.MetadataUtils

class DealHeaders(private val dealId: String) {

    private val dealIdKey = createKey("DEAL_ID")

    fun <T : AbstractStub<T>> attachHeaders(stub: T): T =
        MetadataUtils.attachHeaders(stub, Metadata().apply {
            put(dealIdKey, dealId)
        })

}
