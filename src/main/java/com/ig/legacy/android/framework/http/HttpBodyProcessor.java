package com.ig.legacy.android.framework.http;

/**
 * <p>
 * Request body processor.
 * </p>
 */
public interface HttpBodyProcessor {
}
