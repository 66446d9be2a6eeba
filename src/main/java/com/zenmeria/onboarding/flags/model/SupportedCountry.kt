/*
 * Parcelable country entry built by SupportedCountryMapper; languages holds display names matching
 * igLocales by position.
 */
package com.zenmeria.onboarding.flags.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SupportedCountry(

    val countryIsoCode: String,

    val igLocales: List<String>,

    val languages: List<String>,

    val igCompany: String,

    val name: String,

    val gdprPrivacyWebsites: Map<String, String>

) : Parcelable
