/*
 * Pairs a list of app locale strings with one supported locale.
 */
package com.ig.android.core.base.locale

data class AppLocalesToSupportedIgLocale(
    val appLocales: List<String>,
    val supportedIgLocale: SupportedIgLocale
)
