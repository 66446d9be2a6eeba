/*
 * Pairs a locale string with the site id it belongs to.
 */
package com.ig.android.core.base.locale

data class SupportedIgLocale(
    val locale: String,
    val siteId: String
)
