/*
 * Supplies one Jackson ObjectMapper per application scope, the mapper that NetworkModule's service
 * factories and Jackson converter use.
 */
package com.ig.android.core.app.di

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.json.JacksonObjectMapperFactory
import dagger.Module
import dagger.Provides

@Module
class SerializationModule {

    @ApplicationScope
    @Provides
    fun provideObjectMapper(): ObjectMapper {
        return JacksonObjectMapperFactory.create()
    }
}
