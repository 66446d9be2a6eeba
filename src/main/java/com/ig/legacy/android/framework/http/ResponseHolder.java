/*
 * Carries either success data or a GlobalErrors failure, never both, because each constructor sets
 * the other field to null.
 */
package com.ig.legacy.android.framework.http;

import com.ig.legacy.network.errorhandler.GlobalErrors;

public class ResponseHolder<T> {

    private final T successData;
    private final GlobalErrors failData;

    public ResponseHolder(GlobalErrors failData) {
        this.successData = null;
        this.failData = failData;
    }

    public ResponseHolder(T successData) {
        this.successData = successData;
        this.failData = null;
    }

    public GlobalErrors getFailData() {
        return failData;
    }

    public T getSuccessData(){
        return successData;
    }

    /**
     * Success means non-null data, so a holder built from a null body reports failure and also has
     * null fail data.
     */
    public boolean isSuccess() {
        return successData != null;
    }
}
