/*
 * Lists the showcases; each pairs title and description string resources with the key under which
 * its shown flag is stored.
 */
package com.ig.android.core.app.whatsnew.showcase

import androidx.annotation.StringRes
import com.ig.android.core.app.R

@Suppress("unused")
enum class Showcase(@StringRes val titleResId: Int,
                    @StringRes val descriptionResId: Int,
                    val key: String) {
    BOTTOM_NAVIGATION(R.string.bottom_navigation_showcase_title, R.string.bottom_navigation_showcase_description, "BOTTOM_NAVIGATION")
}
