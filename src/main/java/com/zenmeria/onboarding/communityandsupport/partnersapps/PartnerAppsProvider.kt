/*
 * Fixed partner site addresses kept in the companion and returned as they are. The news map is
 * keyed by locale strings such as en_GB.
 */
package com.zenmeria.onboarding.communityandsupport.partnersapps

import javax.inject.Inject

/**
 * The partner sites' addresses: market news by the client's language, and the trading academy.
 */
class PartnerAppsProvider @Inject constructor() {

    fun getDailyFxUrls(): Map<String, String> = dailyFxUrls

    fun getIgAcademyUrl(): String = IG_ACADEMY_URL

    companion object {
        private const val DAILY_FX_URL = "https://www.dailyfx.example/"
        private const val IG_ACADEMY_URL = "https://www.trading.example/academy"

        /**
         * Seven language_COUNTRY keys. en_GB maps to the bare base address, and each of the others
         * adds a path to it, for example de_DE gives the base followed by deutsch.
         */
        private val dailyFxUrls = mapOf(
            "en_GB" to DAILY_FX_URL,
            "de_DE" to "${DAILY_FX_URL}deutsch",
            "fr_FR" to "${DAILY_FX_URL}francais",
            "es_ES" to "${DAILY_FX_URL}espanol",
            "it_IT" to "${DAILY_FX_URL}italiano",
            "zh_CN" to "${DAILY_FX_URL}cn",
            "zh_TW" to "${DAILY_FX_URL}tw"
        )
    }
}
