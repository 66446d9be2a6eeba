/*
 * Error parser that ignores the response and always returns the shared UNKNOWN_ERROR instance,
 * whatever the status or body.
 */
package com.ig.legacy.network.errorhandler;

import androidx.annotation.NonNull;

import com.ig.legacy.network.ResponseErrorParser;

import retrofit2.Response;

public class DummyGlobalErrorsParser implements ResponseErrorParser<GlobalErrors> {

    @Override
    public GlobalErrors parse(@NonNull Response<?> response) {
        return GlobalErrors.UNKNOWN_ERROR;
    }
}
