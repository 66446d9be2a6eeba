/*
 * Declares the Retrofit call that fetches the client's feature flags and the Jackson types its
 * JSON body maps onto. A Single that succeeds gives one FeatureFlagsResponse holding the name and
 * enabled state of each flag.
 */
package com.ig.android.core.app.featureflags

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.reactivex.Single
import retrofit2.http.GET

/**
 * The feature flags the backend sets for the logged-in client.
 */
interface FeatureFlagsApi {
    /**
     * With its leading slash, Retrofit resolves this path from the root of the base URL's host.
     */
    @GET("/featureflags/v1/flags")
    fun getFeatureFlags(): Single<FeatureFlagsResponse>
}

/**
 * Fields beyond those declared are skipped, so extra properties in the response do not fail
 * parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FeatureFlagsResponse(
    @JsonProperty("flags") val flags: List<FeatureFlag> = emptyList()
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class FeatureFlag(
    @JsonProperty("name") val name: String,
    @JsonProperty("enabled") val enabled: Boolean
)
