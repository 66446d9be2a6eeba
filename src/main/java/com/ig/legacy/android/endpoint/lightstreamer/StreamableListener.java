package com.ig.legacy.android.endpoint.lightstreamer;

/**
 * Provides the field identifiers a listener is interested in.
 */
public interface StreamableListener {
    /**
     * The identifiers are given as Fid constants; names shared by several constants still map to a
     * single server field.
     */
    Fid[] getFids();
}
