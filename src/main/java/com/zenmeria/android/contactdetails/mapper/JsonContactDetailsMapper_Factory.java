/*
 * Builds JsonContactDetailsMapper objects for Dagger around a Jackson ObjectMapper. get pulls a
 * mapper from the provider on each call and passes it to newInstance, so mappers are shared only
 * if that provider returns the same ObjectMapper.
 */
package com.zenmeria.android.contactdetails.mapper;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonContactDetailsMapper_Factory implements Factory<JsonContactDetailsMapper> {
    private final Provider<ObjectMapper> mapperProvider;

    public JsonContactDetailsMapper_Factory(Provider<ObjectMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    @Override
    public JsonContactDetailsMapper get() {
        return newInstance(mapperProvider.get());
    }

    public static JsonContactDetailsMapper_Factory create(Provider<ObjectMapper> mapperProvider) {
        return new JsonContactDetailsMapper_Factory(mapperProvider);
    }

    /**
     * Builds one directly from an ObjectMapper the caller already holds, without the provider.
     */
    public static JsonContactDetailsMapper newInstance(ObjectMapper mapper) {
        return new JsonContactDetailsMapper(mapper);
    }
}
