/*
 * An empty package-private final class; it declares no fields or methods.
 */
package io.grpc.netty.shaded.io.netty.util.internal.k;

final class b
{
}
