package com.ig.android.core.base.locale

import android.text.TextUtils
import android.view.View
import javax.inject.Inject

/**
 * Tells whether the app's locale is written right to left.
 */
class RtlLocaleDeterminer @Inject constructor(private val localeProvider: LocaleProvider) {
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(localeProvider.getLocale()) == View.LAYOUT_DIRECTION_RTL
}
