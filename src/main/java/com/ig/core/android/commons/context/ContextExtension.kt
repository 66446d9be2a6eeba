/*
 * Context extensions that show a toast, long by default, and load a drawable with a vector
 * fallback.
 */
package com.ig.core.android.commons.context

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, duration).show()
}

fun Context.getSafeDrawable(@DrawableRes id: Int): Drawable? =
    try {
        ContextCompat.getDrawable(this, id)
    } catch (e: Exception) {
        // Runs only if ContextCompat.getDrawable throws; it retries the same id through
        // VectorDrawableCompat with this context's resources and theme, and the result may be
        // null.
        VectorDrawableCompat.create(resources, id, theme)
    }
