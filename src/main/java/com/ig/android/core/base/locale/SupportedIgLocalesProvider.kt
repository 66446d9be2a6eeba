/*
 * Supplies the locale mapping table that LocaleProvider searches for a match.
 */
package com.ig.android.core.base.locale

interface SupportedIgLocalesProvider {
    fun getSupportedLocales(): List<AppLocalesToSupportedIgLocale>
}
