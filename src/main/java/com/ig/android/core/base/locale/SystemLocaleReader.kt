package com.ig.android.core.base.locale

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * Gets the device's locale, most commonly set in the device's Settings
 */
internal class SystemLocaleReader {
    fun readSystemLocale(): Locale {
        // Takes the first system locale, ignoring the app's own configuration and the stored
        // locale.
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
    }
}
