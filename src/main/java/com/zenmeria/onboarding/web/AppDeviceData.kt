/*
 * JSON payload for the device event: JsonUnwrapped flattens the DeviceInfo fields to the top level
 * beside locale, igCompany and country.
 */
package com.zenmeria.onboarding.web

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped

data class AppDeviceData(@get:JsonUnwrapped val deviceInfo: DeviceInfo,
                    @get:JsonProperty("locale")
                    val locale: String,
                    @get:JsonProperty("igCompany")
                    val igCompany: String,
                    @get:JsonProperty("country")
                    val country: String)
