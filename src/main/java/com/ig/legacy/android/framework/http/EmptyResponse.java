package com.ig.legacy.android.framework.http;

/**
 * <p>
 * No response body expected from the backend for the request.
 * </p>
 */
public class EmptyResponse {
}
