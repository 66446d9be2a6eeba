/*
 * Supplies a fixed table that links device locale strings to the locale and code pair the app
 * supports. Each row pairs a list of device locales with one SupportedIgLocale, so several device
 * locales can share a target. The rows become AppLocalesToSupportedIgLocale entries in the order
 * they are written. The table is built once per instance and returned unchanged by
 * getSupportedLocales.
 */
package com.ig.android.core.app.locale

import com.ig.android.core.base.locale.AppLocalesToSupportedIgLocale
import com.ig.android.core.base.locale.SupportedIgLocale
import com.ig.android.core.base.locale.SupportedIgLocalesProvider
import javax.inject.Inject

class SupportedIgLocalesProviderImp @Inject constructor() : SupportedIgLocalesProvider {

    /**
     * A device locale and its target may differ: en_NZ gives SupportedIgLocale("en_GB", "aum"),
     * and fr_CH gives ("fr_FR", "chn"). The same target language appears with different codes,
     * such as en_GB with igi, aum and sgx, so the second value, not the language, tells those rows
     * apart.
     */
    private val locales = listOf(
        listOf("en_GB", "en_IE") to SupportedIgLocale("en_GB", "igi"),
        listOf("fr_PF") to SupportedIgLocale("fr_FR", "aum"),
        listOf("en_AU", "en_NZ", "id_ID", "ms_MY", "ko_KR", "en_IN") to SupportedIgLocale(
            "en_GB",
            "aum"
        ),
        listOf("zh_TW", "zh_HK") to SupportedIgLocale("zh_TW", "aum"),
        listOf("en_ZA") to SupportedIgLocale("en_ZA", "zam"),
        listOf("en_SG") to SupportedIgLocale("en_GB", "sgx"),
        listOf("zh_SG") to SupportedIgLocale("zh_TW", "sgx"),
        listOf("de_DE") to SupportedIgLocale("de_DE", "dem"),
        listOf("es_ES") to SupportedIgLocale("es_ES", "esm"),
        listOf("fr_FR") to SupportedIgLocale("fr_FR", "frm"),
        listOf("it_IT") to SupportedIgLocale("it_IT", "itm"),
        listOf("ja_JP") to SupportedIgLocale("ja_JP", "fxo"),
        listOf("pt_PT") to SupportedIgLocale("pt_PT", "ptm"),
        listOf("fr_LU") to SupportedIgLocale("fr_LU", "lum"),
        listOf("nl_NL") to SupportedIgLocale("nl_NL", "nlm"),
        listOf("sv_SE") to SupportedIgLocale("sv_SE", "sem"),
        listOf("de_AT") to SupportedIgLocale("de_DE", "atm"),
        listOf("no_NO", "nb_NO") to SupportedIgLocale("no_NO", "nom"),
        listOf("zh_CN") to SupportedIgLocale("zh_CN", "cnm"),
        listOf("fr_CH") to SupportedIgLocale("fr_FR", "chn"),
        listOf("en_CH") to SupportedIgLocale("en_GB", "chn"),
        listOf("de_CH") to SupportedIgLocale("de_DE", "chn"),
        listOf("it_CH") to SupportedIgLocale("it_IT", "chn"),
        listOf("ar_AE", "en_AE") to SupportedIgLocale("en_GB", "dbm"),
        listOf("fr_BE", "en_BE") to SupportedIgLocale("en_GB", "bem"),
        listOf("bg_BG", "en_BG") to SupportedIgLocale("en_GB", "bgm"),
        listOf("hr_HR", "en_HR") to SupportedIgLocale("en_GB", "hrm"),
        listOf("et_EE", "en_EE") to SupportedIgLocale("en_GB", "etm"),
        listOf("da_DK", "en_DK") to SupportedIgLocale("en_GB", "dkm"),
        listOf("el_CY", "en_CY") to SupportedIgLocale("en_GB", "cym"),
        listOf("cs_CZ", "en_CZ") to SupportedIgLocale("en_GB", "czm"),
        listOf("el_GR", "en_GR") to SupportedIgLocale("en_GB", "grm"),
        listOf("fi_FI", "en_FI") to SupportedIgLocale("en_GB", "fim"),
        listOf("pl_PL", "en_PL") to SupportedIgLocale("en_GB", "plm"),
        listOf("ro_RO", "en_RO") to SupportedIgLocale("en_GB", "rom"),
        listOf("sk_SK", "en_SK") to SupportedIgLocale("en_GB", "skm"),
        listOf("sl_SI", "en_SI") to SupportedIgLocale("en_GB", "slm"),
        listOf("is_IS", "en_IS") to SupportedIgLocale("en_GB", "ism"),
        listOf("mt_MT", "en_MT") to SupportedIgLocale("en_GB", "mlm"),
        listOf("lt_LT", "en_LT") to SupportedIgLocale("en_GB", "ltm"),
        listOf("lv_LV", "en_LV") to SupportedIgLocale("en_GB", "lvm"),
        listOf("hu_HU", "en_HU") to SupportedIgLocale("en_GB", "hum"),
    )
        .map { AppLocalesToSupportedIgLocale(it.first, it.second) }

    /**
     * Returns the list built at construction on every call, with no lookup or filtering here; the
     * return type is inferred from locales.
     */
    override fun getSupportedLocales() = locales
}
