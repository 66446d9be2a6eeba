/*
 * Sets the leading compound drawable of a toolbar status TextView. Only the closed-market icon,
 * under a theme whose primary colour attribute points at red 500, is tinted red 600 and set
 * directly. Every other case goes to setDrawables.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ig.android.core.base.ContextExtensions
import com.ig.android.core.dealing.R
import com.ig.core.android.commons.context.getSafeDrawable
import com.ig.core.android.commons.view.setDrawables

fun TextView.setMarketStatusToolbarIcon(@DrawableRes icon: Int, context: Context) =
        when {
            icon == R.drawable.ic_market_status_closed && context.isRedTheme() -> {
                // The !! requires getSafeDrawable to return this drawable.
                val drawable = context.getSafeDrawable(R.drawable.ic_market_status_closed)!!
                drawable.setTint(ContextCompat.getColor(context, R.color.palette_ig_red_600))
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            }
            else -> setDrawables(icon)
        }

/**
 * Compares the resource id behind colorPrimary, not the resolved colour, so the theme must
 * reference exactly this colour resource.
 */
private fun Context.isRedTheme() =
        ContextExtensions.getResourceIdFromAttribute(this, android.R.attr.colorPrimary) == R.color.palette_ig_red_500
