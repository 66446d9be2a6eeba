/*
 * Wraps the single firstTimeDemoLogin flag sent as a silent-login JSON body.
 */
package com.ig.core.session.internal.data

import com.fasterxml.jackson.annotation.JsonProperty

data class SilentLoginRequest(@get:JsonProperty("firstTimeDemoLogin") val firstTimeDemoLogin: Boolean)
