/*
 * Attaches the cst and xst strings as ASCII gRPC metadata headers named CST and XST to every call
 * made through the returned stub.
 */
package com.ig.mobile.headers

import io.grpc.Metadata
import io.grpc.stub.AbstractStub
import io.grpc.stub.MetadataUtils

class ClientCredentialsHeaders(private val cst: String, private val xst: String) {

    private val cstKey = createKey("CST")
    private val xstKey = createKey("XST")

    fun <T : AbstractStub<T>> attachHeaders(stub: T): T {
        return MetadataUtils.attachHeaders(stub, Metadata().apply {
            put(cstKey, cst)
            put(xstKey, xst)
        })
    }

}
