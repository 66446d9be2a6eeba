/*
 * Persists the chosen locale string and site id in SharedPreferences; either getter returns null
 * when its value is unset.
 */
package com.ig.android.core.base.locale

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ig.android.core.base.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class LocaleStore @Inject constructor(private val sharedPreferences: SharedPreferences) {

    fun getLocale(): String? {
        return sharedPreferences.getString(LOCALE_KV_KEY, null)
    }

    /**
     * Passing null removes the stored locale, and the edit block applies changes asynchronously by
     * default.
     */
    fun setLocale(locale: String?) {
        sharedPreferences.edit {
            putString(LOCALE_KV_KEY, locale)
        }
    }

    fun getSiteId(): String? {
        return sharedPreferences.getString(SITE_ID_KV_KEY, null)
    }

    fun setSiteId(siteId: String) {
        sharedPreferences.edit {
            putString(SITE_ID_KV_KEY, siteId)
        }
    }
}
