/*
 * Parses the error body of an unsuccessful Retrofit response into the given type with Jackson. It
 * returns a fixed fallback when there is no body, or when the body cannot be read or mapped.
 */
package com.ig.legacy.network;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import retrofit2.Response;

public class JacksonErrorParser<T> implements ResponseErrorParser<T> {

    private final T fallback;
    private final ObjectMapper objectMapper;
    private final Class<T> type;

    public JacksonErrorParser(ObjectMapper objectMapper, Class<T> type, T fallback) {
        this.objectMapper = objectMapper;
        this.type = type;
        this.fallback = fallback;
    }

    @Override
    public T parse(@NonNull Response<?> response) {
        // A missing error body returns the fallback without touching the mapper.
        if (response.errorBody() == null) {
            return fallback;
        }
        try {
            return objectMapper.readValue(response.errorBody().byteStream(), type);
        } catch (IOException exception) {
            return fallback;
        }
    }
}
