package io.grpc.netty.shaded.io.netty.util.internal.shaded.org.jctools.queues;

import io.grpc.netty.shaded.io.netty.util.internal.shaded.org.jctools.util.UnsafeRefArrayAccess;

public final class CircularArrayOffsetCalculator {

    /**
     * Returns the memory offset of the array slot at index &amp; mask.
     */
    public static long calcElementOffset(long index, long mask) {
        // Masking wraps an ever-growing index, e.g. index 10, mask 7 gives slot 2.
        return UnsafeRefArrayAccess.REF_ARRAY_BASE + ((index & mask) << UnsafeRefArrayAccess.REF_ELEMENT_SHIFT);
    }

    /**
     * The runtime type is Object[], so this array must never be stored as a narrower array type.
     */
    public static <E> E[] allocate(int length) {
        return (E[]) new Object[length];
    }
}
