package com.ig.legacy.network;

import androidx.annotation.NonNull;

import retrofit2.Response;

/**
 * Turns an unsuccessful HTTP response into an error model of type T.
 */
public interface ResponseErrorParser<T> {

    /**
     * Handle and parse unsuccessful response
     *
     * @param response unsuccessful response to handle and to parse
     * @return parsed error
     */
    T parse(@NonNull Response<?> response);
}
