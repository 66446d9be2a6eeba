/*
 * Parcelable settings for account creation: company, locale, country code and privacy website.
 */
package com.ig.android.core.base.locale

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccountCreationSettings(
    val igCompany: String,
    val igLocale: String,
    val countryCode: String,
    val gdprPrivacyWebsite: String
) : Parcelable
