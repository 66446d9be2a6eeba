/*
 * Reads the supported countries from the supported_countries.json file through the injected
 * AssetsJsonFileReader. It parses them into AllSupportedCountriesResponse anew on every call,
 * since nothing is cached here.
 */
package com.zenmeria.onboarding.flags.util

import com.ig.android.core.base.json.AssetsJsonFileReader
import com.zenmeria.onboarding.flags.model.AllSupportedCountriesResponse
import javax.inject.Inject

private const val SUPPORTED_COUNTRIES_JSON_FILENAME = "supported_countries.json"

class SupportedCountriesLocalFileReader @Inject constructor(
        private val assetsJsonFileReader: AssetsJsonFileReader) {

    internal fun readSupportedCountries(): AllSupportedCountriesResponse =
            assetsJsonFileReader.readValue(SUPPORTED_COUNTRIES_JSON_FILENAME, AllSupportedCountriesResponse::class.java)
}
