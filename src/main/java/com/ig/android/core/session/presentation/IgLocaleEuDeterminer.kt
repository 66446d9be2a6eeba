package com.ig.android.core.session.presentation

import java.util.Locale
import javax.inject.Inject

/**
 * Tells whether a country of application is one where European data protection rules apply.
 */
class IgLocaleEuDeterminer @Inject constructor() {

    fun isEuCountry(countryCode: String): Boolean = countryCode.toUpperCase(Locale.UK) in EU_COUNTRIES

    private companion object {
        val EU_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
            "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB"
        )
    }
}
