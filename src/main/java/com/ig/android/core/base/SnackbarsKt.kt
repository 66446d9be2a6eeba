/*
 * Shows styled Material snackbars. The Activity overload finds the content view and delegates to
 * the View overload, which applies margins, background, text colour and line limit from a
 * SnackbarType, adds any action, then shows it.
 */
@file:JvmName("SnackbarsKt")

package com.ig.android.core.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

fun Activity.showSnackBar(type: SnackbarType,
                          message: String,
                          duration: Int,
                          action: SnackbarAction?) {
    findViewById<View>(android.R.id.content)
            .showSnackBar(type, message, duration, action)
}

fun View.showSnackBar(type: SnackbarType,
                      message: String,
                      duration: Int = Snackbar.LENGTH_LONG,
                      action: SnackbarAction? = null) {
    Snackbar.make(this, message, duration).apply {
        // Requires the snackbar view's layout params to be MarginLayoutParams; any other params
        // type throws ClassCastException here.
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val margin = context.resources.getDimension(R.dimen.spacing_8).toInt()
            setMargins(margin, margin, margin, margin)
        }
        view.background = ContextCompat.getDrawable(context, type.drawableResId)
        view.findViewById<TextView>(R.id.snackbar_text).apply {
            // When an action is given, the message uses the theme's textColorPrimary and ignores
            // the type's colour attribute.
            setTextColor(ContextCompat.getColor(context, context.getResourceIdFromAttribute(
                    if (action != null) android.R.attr.textColorPrimary else type.textColorAttrRes)))
            maxLines = 5
        }

        if (action != null) {
            setAction(action.text, action.command)
        }

        show()
    }
}
