/*
 * Parcelable holder for the country search text, which may be null.
 */
package com.zenmeria.onboarding.flags.presentation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountryOrRegionViewState(
        val searchCountryText: String?
) : Parcelable
