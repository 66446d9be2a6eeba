/*
 * Works out the app's current locale and site id, and answers language and site checks built on
 * them. getLocale takes a debug-mode override or the stored locale string first, then the deep
 * link scheme or the device default. The site id and locale string come from LocaleStore first,
 * and otherwise from the supported entry that matches getLocale.
 */
package com.ig.android.core.base.locale

import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.createLazy
import com.ig.android.core.base.devpreferences.DebuggingPreferences
import java.util.Locale
import javax.inject.Inject

class LocaleProvider @Inject constructor(
    private val localeStore: LocaleStore,
    private val debuggingPreferences: DebuggingPreferences,
    private val buildConfigWrapper: BuildConfigWrapper,
    private val supportedIgLocalesProvider: SupportedIgLocalesProvider
) {
    private val lazySupportedIgLocale = createLazy { findSupportedIgLocale() }

    private val supportedIgLocale get() = lazySupportedIgLocale.value

    /**
     * Picks the first entry whose appLocales contain getLocale() as text, such as "en_GB"; with no
     * match the first entry is used, and an empty list makes first() throw.
     */
    private fun findSupportedIgLocale(): SupportedIgLocale {
        val locales = supportedIgLocalesProvider.getSupportedLocales()
        val matchingLocale = locales.firstOrNull { getLocale().toString() in it.appLocales }
        return (matchingLocale ?: locales.first()).supportedIgLocale
    }

    /**
     * A Turkish device default is skipped, so tr_TR yields Locale.UK; a deep link scheme that
     * parses to null also falls through to the device default.
     */
    private fun resolveLocale(): Locale =
        buildConfigWrapper.deepLinkScheme?.toLocale() ?: Locale.getDefault().takeIf { it.language != "tr" } ?: Locale.UK

    private val isArabicUae: Boolean
        get() = "ar_AE".equals(getLocale().toString(), ignoreCase = true)

    val isAum: Boolean
        get() = "aum" == getSiteId()

    fun isEnglishLocale(): Boolean {
        return getLocale().language == Locale.ENGLISH.language || isArabicUae
    }

    /**
     * In debug mode the stored locale is never consulted; outside it, a stored string that fails
     * to parse falls back to resolveLocale.
     */
    fun getLocale(): Locale {
        // check for a locale override in the debugging preferences
        if (debuggingPreferences.isDebugEnabled) {
            debuggingPreferences.getDebugServerUrl().toLocale()?.let { return it }
        } else {
            localeStore.getLocale()?.let { it.toLocale()?.let { return it } }
        }
        return resolveLocale()
    }

    fun getLocaleString(): String = localeStore.getLocale() ?: supportedIgLocale.locale
    fun getSiteId(): String = localeStore.getSiteId() ?: supportedIgLocale.siteId

    fun getDeviceLocale(): Locale = SystemLocaleReader().readSystemLocale()

    fun isFxoOrFxc(): Boolean {
        return "fxo" == getSiteId() || "fxc" == getSiteId()
    }

    fun isJapanese(): Boolean = getLocale().language.equals("ja", true)

    fun isSgx(): Boolean = getSiteId() == "sgx"
    fun isIgmOrIgi(): Boolean = getSiteId() == "igm" || getSiteId() == "igi"

    fun isDbm(): Boolean = "dbm" == getSiteId()

    fun isSpecialSite(): Boolean {
        return specialSiteIds.contains(getSiteId())
    }
}
