/*
 * Parcelable pair of a language position index and the chosen country, which may be null.
 */
package com.zenmeria.onboarding.flags.presentation

import android.os.Parcelable
import com.zenmeria.onboarding.flags.model.SupportedCountry
import kotlinx.android.parcel.Parcelize

@Parcelize
data class State(
        val languagePositionIndex: Int,
        val chosenCountry: SupportedCountry?
) : Parcelable
