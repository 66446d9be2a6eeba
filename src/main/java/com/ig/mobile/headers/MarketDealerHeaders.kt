/*
 * Sends the epic string as an EPIC gRPC metadata header on every call made through the returned
 * stub.
 */
package com.ig.mobile.headers

import io.grpc.Metadata
import io.grpc.stub.AbstractStub
import io.grpc.stub.MetadataUtils

class MarketDealerHeaders(private val epic: String) {

    private val epicKey = createKey("EPIC")

    fun <T : AbstractStub<T>> attachHeaders(stub: T): T {
        return MetadataUtils.attachHeaders(stub, Metadata().apply {
            put(epicKey, epic)
        })
    }

}
