/*
 * Styles TextViews by requirement status. setRequirementStatus picks an icon and a colour
 * attribute for each status. applyValidationMap runs a setter for each error key over a view. Each
 * key's setter receives ERROR or OK, or is skipped, depending on whether the key is in errors and
 * whether showErrors is set.
 */
@file:JvmName("RequirementStatusKt")

package com.ig.android.core.session.presentation.simplifieddemoform

import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.session.R
import com.ig.core.android.commons.view.setDrawables

private fun TextView.applyIconAndColor(
    @DrawableRes iconRes: Int,
    @AttrRes colorAttr: Int
) {
    // Only the leading icon is set; the remaining drawables keep their defaults
    setDrawables(iconRes)
    setTextColor(context.getColorFromAttribute(colorAttr))
}

internal fun TextView.setRequirementStatus(status: RequirementStatus) = when (status) {
    RequirementStatus.OK -> applyIconAndColor(R.drawable.ic_tick, R.attr.neutralColor)
    RequirementStatus.ERROR -> applyIconAndColor(R.drawable.ic_error, R.attr.negativeColor)
    RequirementStatus.BLANK -> applyIconAndColor(
        iconRes = 0,
        colorAttr = android.R.attr.textColorHint
    )
}

internal fun <V, E> V.applyValidationMap(
    viewValidationMap: Map<E, V.(RequirementStatus) -> Unit>,
    errors: List<E>,
    showErrors: Boolean
) {
    viewValidationMap.keys.forEach { error ->
        viewValidationMap.getValue(error)(
            this,
            when {
                // Example: with errors = [A] and showErrors = false, A's setter is skipped and
                // keeps its last status, while every other key gets OK.
                error in errors && showErrors -> {
                    RequirementStatus.ERROR
                }
                error in errors -> {
                    // return@forEach skips only this key, and the loop carries on with the next
                    // one.
                    return@forEach
                }
                else -> {
                    RequirementStatus.OK
                }
            }
        )
    }
}
