package com.ig.legacy.android.framework.http;

import com.ig.legacy.network.errorhandler.GlobalErrors;

/**
 * <p>
 * Receive progress, success, error and unauthorised events.
 * If the operation is not cancelled, it will receive the result via this listener.
 * </p>
 *
 * @param <DATA_TYPE> Data Type Returned expected as part of the operation.
 */
public interface RestRequestTaskResultListener<DATA_TYPE> {

    /**
     * Invoked with the current progress.
     *
     * @param prog The progress value, greater than zero.
     */
    void onProgress(int prog);

    /**
     * Receives the HTTP status code, 502 when the request threw. The errors may be UNKNOWN_ERROR,
     * or null for a successful response with no body.
     */
    void onError(int integer, GlobalErrors errors);

    /**
     * Called on 401 whether or not the error body parsed.
     */
    void onUnauthorised(GlobalErrors errors);

    void onSuccess(DATA_TYPE data);
}
