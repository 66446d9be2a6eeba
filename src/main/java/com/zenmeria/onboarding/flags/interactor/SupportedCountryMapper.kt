/*
 * Turns parsed supported-country JSON into SupportedCountry values, resolving country and language
 * display names from string resources looked up by name, and returns them sorted by that name.
 */
package com.zenmeria.onboarding.flags.interactor

import android.content.Context
import android.content.res.Resources
import com.ig.android.core.base.locale.toLocale
import com.zenmeria.onboarding.flags.model.AllSupportedCountriesResponse
import com.zenmeria.onboarding.flags.model.SupportedCountry
import com.zenmeria.onboarding.flags.model.SupportedCountryAssetsJson
import java.util.Locale
import javax.inject.Inject

/**
 * Maps supported countries data from the local JSON file to a nicer format.
 */
class SupportedCountryMapper @Inject constructor(private val resources: Resources, private val context: Context) {

    /**
     * The stored code prefers appFormCountryCode when it is set, but the display name always comes
     * from countryIsoCode, so the two can differ.
     */
    private fun toCountry(json: SupportedCountryAssetsJson): SupportedCountry {
        return SupportedCountry(
            countryIsoCode = json.appFormCountryCode ?: json.countryIsoCode,
            igLocales = json.igLocales,
            languages = json.igLocales.map { getLanguageName(it) },
            igCompany = json.igCompany,
            name = getCountryName(json.countryIsoCode),
            gdprPrivacyWebsites = json.metadata.gdprPrivacyWebsites
        )
    }

    /**
     * getIdentifier returns 0 for an unknown name and getString(0) throws
     * Resources.NotFoundException, so every key must exist as a string resource.
     */
    private fun getStringResource(name: String): String {
        val id = resources.getIdentifier(name, "string", context.packageName)
        return resources.getString(id)
    }

    /**
     * The key is language_ plus the locale's language code, for example language_en; when toLocale
     * returns null the device default locale is used instead.
     */
    @SuppressWarnings("DefaultLocale")
    private fun getLanguageName(igLocale: String): String = "language_${(igLocale.toLocale() ?: Locale.getDefault()).language}".let(::getStringResource)

    private fun getCountryName(countryIsoCode: String): String = getStringResource(countryIsoCode)

    /**
     * Ordering compares the resolved, localized names as plain strings.
     */
    fun map(data: AllSupportedCountriesResponse): List<SupportedCountry> = data.supportedCountries.map(::toCountry).sortedBy { it.name }
}
