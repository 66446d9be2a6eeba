/*
 * Maps a website id to a two-letter country code, falling back to the locale's country and then to
 * "GB".
 */
package com.ig.android.core.session.interactor

import com.ig.android.core.base.locale.toLocale

object WebsiteIdToCountryMapper {
    /**
     * Returns "GB" when the locale cannot be parsed or has an empty country, for example a
     * language-only locale.
     */
    private fun countryFromLocale(igLocale: String): String =
        igLocale.toLocale()?.country?.takeIf { it.isNotEmpty() } ?: "GB"

    /**
     * Ids are matched exactly, case included; "aus" and "aum" both give "AU", and any unlisted id
     * uses the locale's country.
     */
    fun countryForWebsiteId(igLocale: String, websiteId: String): String =
        when (websiteId) {
            "atm" -> "AT"
            "aus", "aum" -> "AU"
            "bem" -> "BE"
            "bgm" -> "BG"
            "chn" -> "CH"
            "cym" -> "CY"
            "dbm" -> "AE"
            "dkm" -> "DK"
            "czm" -> "CZ"
            "rom" -> "RO"
            "skm" -> "SK"
            "slm" -> "SI"
            "fim" -> "FI"
            "etm" -> "EE"
            "hrm" -> "HR"
            "hum" -> "HU"
            "ism" -> "IS"
            "mlm" -> "MT"
            "lvm" -> "LV"
            "ltm" -> "LT"
            "sgx" -> "SG"
            "plm" -> "PL"
            "grm" -> "GR"
            else -> countryFromLocale(igLocale)
        }
}
