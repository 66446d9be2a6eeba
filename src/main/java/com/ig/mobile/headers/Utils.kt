/*
 * Builds a gRPC metadata key whose value is sent as ASCII text.
 */
package com.ig.mobile.headers

import io.grpc.Metadata

fun createKey(keyString: String): Metadata.Key<String> {
    return Metadata.Key.of(keyString, Metadata.ASCII_STRING_MARSHALLER)
}
