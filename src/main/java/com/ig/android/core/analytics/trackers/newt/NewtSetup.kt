/*
 * Pairs the OkHttp client with the Newt SDK configuration as one value.
 */
package com.ig.android.core.analytics.trackers.newt

import okhttp3.OkHttpClient
import org.miralio.newt.sdk.Configuration

class NewtSetup(val httpClient: OkHttpClient, val configuration: Configuration)
