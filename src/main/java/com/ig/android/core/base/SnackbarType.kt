/*
 * Snackbar styles, each pairing a background drawable with a theme attribute that is resolved to
 * the message text colour when the snackbar is shown.
 */
package com.ig.android.core.base

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

enum class SnackbarType(@DrawableRes val drawableResId: Int, @AttrRes val textColorAttrRes: Int) {
    CONFIRMATION(R.drawable.snackbar_confirmation_bg, R.attr.confirmationSnackbarTextColor),
    VALIDATION_ERROR(R.drawable.snackbar_validation_error_bg, R.attr.validationErrorSnackbarTextColor),
    INFO(R.drawable.snackbar_info_bg, R.attr.whiteColor)
}
