package com.ig.android.core.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Data class representing a tab of the home screen
 *
 * @property fragment Fragment which will be set on tab selection
 * @property icon Resource of the tab icon
 * @property title Resource of the tab title
 * @property type [HomeTabType] type enum containing the tab type
 */
data class HomeTab(
    val fragment: () -> Fragment,
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val type: HomeTabType
)
