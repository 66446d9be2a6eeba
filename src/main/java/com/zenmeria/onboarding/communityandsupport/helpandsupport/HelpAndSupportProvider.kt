/*
 * Holds a fixed, in-code table mapping each company code to its help-and-support page URLs per
 * locale, which HelpAndSupportInteractor searches first by company and then by locale. Nothing is
 * fetched or changed at run time, so adding a company or language means editing the list below.
 * Both lookups use exact string equality, so codes and locale keys must match the account data
 * character for character.
 */
package com.zenmeria.onboarding.communityandsupport.helpandsupport

import javax.inject.Inject

class HelpAndSupportProvider @Inject constructor() {

    /**
     * Returns the same list object on every call, in declaration order; a caller using firstOrNull
     * gets the earliest entry for a code, though no code appears twice.
     */
    fun getModels(): List<HelpAndSupportModel> {
        return models
    }

    companion object {

        /**
         * Built once when the companion initializes. Each inner map is keyed by language_COUNTRY
         * strings with no fallback between them: igch with fr_FR yields the fr-ch page, but igch
         * with en_US yields nothing, and igus has only en_US, so an en_GB igus account gets no
         * URL. Several codes share pages, such as igde and igat, igau and igintlauo, igpt and
         * igintlpo; ignz lists only en_GB and zh_TW, so zh_CN there also yields nothing.
         */
        private val models = listOf(
            HelpAndSupportModel(
                "igae", mapOf(
                    "en_GB" to "https://www.trading.example/ae/help-and-support",
                    "ar_AE" to "https://www.trading.example/ar-ae/help-and-support"
                )
            ),
            HelpAndSupportModel(
                "igfr", mapOf(
                    "fr_FR" to "https://www.trading.example/fr/portail-d-aide"
                )
            ),
            HelpAndSupportModel(
                "iges", mapOf(
                    "es_ES" to "https://www.trading.example/es/portal-de-ayuda"
                )
            ),
            HelpAndSupportModel(
                "igde", mapOf(
                    "de_DE" to "https://www.trading.example/de/hilfe-und-support"
                )
            ),
            HelpAndSupportModel(
                "igat", mapOf(
                    "de_DE" to "https://www.trading.example/de/hilfe-und-support"
                )
            ),
            HelpAndSupportModel(
                "igit", mapOf(
                    "it_IT" to "https://www.trading.example/it/assistenza-e-supporto"
                )
            ),
            HelpAndSupportModel(
                "igno", mapOf(
                    "no_NO" to "https://www.trading.example/no/hjelp-og-support"
                )
            ),
            HelpAndSupportModel(
                "ignl", mapOf(
                    "nl_NL" to "https://www.trading.example/nl/help-en-support"
                )
            ),
            HelpAndSupportModel(
                "igjp", mapOf(
                    "ja_JP" to "https://www.trading.example/jp/help-and-support"
                )
            ),
            HelpAndSupportModel(
                "igch", mapOf(
                    "de_DE" to "https://www.trading.example/ch/hilfe-und-support",
                    "fr_FR" to "https://www.trading.example/fr-ch/portail-d-aide",
                    "it_IT" to "https://www.trading.example/it-ch/assistenza-e-supporto",
                    "en_GB" to "https://www.trading.example/en-ch/help-and-support"
                )
            ),
            HelpAndSupportModel(
                "iggb", mapOf(
                    "en_GB" to "https://www.trading.example/uk/help-and-support"
                )
            ),
            HelpAndSupportModel(
                "igsg", mapOf(
                    "en_GB" to "https://www.trading.example/sg/help-and-support"
                )
            ),
            HelpAndSupportModel(
                "igau", mapOf(
                    "en_GB" to "https://www.trading.example/au/help-and-support",
                    "zh_TW" to "https://www.trading.example/cn/help-and-support",
                    "zh_CN" to "https://www.trading.example/zh/help-and-support"
                )
            ),
            HelpAndSupportModel(
                "igintlauo", mapOf(
                    "en_GB" to "https://www.trading.example/au/help-and-support",
                    "zh_TW" to "https://www.trading.example/cn/help-and-support",
                    "zh_CN" to "https://www.trading.example/zh/help-and-support"
                )
            ),
            HelpAndSupportModel(
                "ignz", mapOf(
                    "en_GB" to "https://www.trading.example/au/help-and-support",
                    "zh_TW" to "https://www.trading.example/cn/help-and-support"
                )
            ),
            HelpAndSupportModel(
                "igcn", mapOf(
                    "zh_CN" to "https://www.trading.example/zh/help-and-support",
                    "zh_TW" to "https://www.trading.example/cn/help-and-support"
                )
            ),
            HelpAndSupportModel(
                "igpt", mapOf(
                    "pt_PT" to "https://www.trading.example/por/ajuda-e-suporte"
                )
            ),
            HelpAndSupportModel(
                "igintlpo", mapOf(
                    "pt_PT" to "https://www.trading.example/por/ajuda-e-suporte"
                )
            ),
            HelpAndSupportModel(
                "igus", mapOf(
                    "en_US" to "https://www.trading.example/us/help-and-support"
                )
            ),
            HelpAndSupportModel(
                "igintl", mapOf(
                    "en_GB" to "https://www.trading.example/en/help-and-support",
                    "zh_TW" to "https://www.trading.example/cn/help-and-support",
                    "zh_CN" to "https://www.trading.example/zh/help-and-support"
                )
            )
        )
    }
}
