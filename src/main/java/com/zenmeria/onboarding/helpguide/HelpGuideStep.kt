package com.zenmeria.onboarding.helpguide

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One page of the help guide: its picture, heading and text.
 */
data class HelpGuideStep(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
)
