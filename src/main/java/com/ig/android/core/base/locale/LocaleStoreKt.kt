/*
 * Preference keys under which LocaleStore saves the locale and site id.
 */
package com.ig.android.core.base.locale

internal const val LOCALE_KV_KEY = "locale_key"
internal const val SITE_ID_KV_KEY = "site_id_key"
