/*
 * Throws a gRPC INTERNAL status exception with the given message and never returns.
 */
package com.ig.mapping

import io.grpc.Status
import io.grpc.StatusRuntimeException

fun throwStatusException(message: String): Nothing {
    throw StatusRuntimeException(Status.INTERNAL.withDescription(message))
}
