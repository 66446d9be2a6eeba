/*
 * Extensions that resolve theme attributes to resource ids and colors and apply a locale to a
 * Context, with static wrappers in ContextExtensions for Java callers. getColorFromAttribute
 * resolves the attribute to a resource id first, then loads that color.
 */
package com.ig.android.core.base

import android.content.Context
import android.os.Build
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import java.util.Locale

fun Context.getColorFromAttribute(
    @AttrRes attr: Int
): Int = ContextCompat.getColor(this, getResourceIdFromAttribute(attr))


fun Context.localize(
    locale: Locale
): Context = with(resources) {
    // The locale is set on the configuration from resources before either branch runs.
    configuration.also {
        it.setLocale(locale)
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a new configuration context is returned, and the receiver is left as it
            // is.
            return@with createConfigurationContext(it)
        } else {
            @Suppress("DEPRECATION")
            updateConfiguration(it, displayMetrics)
        }
    }
    // Reached only below API 24, where the receiver itself is returned after its resources were
    // updated in place.
    this@localize
}


fun Context.getResourceIdFromAttribute(
    @AttrRes attr: Int
): Int = resolveTypedValue(attr).resourceId


private fun Context.resolveTypedValue(
    @AttrRes attr: Int
): TypedValue = TypedValue().also {
    // Passing true makes the theme follow attribute references to the final resource, whose id
    // callers read.
    theme.resolveAttribute(attr, it, true)
}

/**
 * The extensions above in static form, for Java callers.
 */
object ContextExtensions {
    @JvmStatic
    fun getColorFromAttribute(context: Context, @AttrRes attr: Int): Int = context.getColorFromAttribute(attr)

    @JvmStatic
    fun getResourceIdFromAttribute(context: Context, @AttrRes attr: Int): Int = context.getResourceIdFromAttribute(attr)

    @JvmStatic
    fun localize(context: Context, locale: Locale): Context = context.localize(locale)
}
