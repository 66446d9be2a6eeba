/*
 * View contract for a report bottom sheet whose message is a function of Context.
 */
package com.ig.android.core.dealing.utils

import android.content.Context
import androidx.annotation.DrawableRes

interface ReportBottomSheetView {
  fun setTitle(title: String)

  fun setMessageProvider(messageProvider: (Context) -> CharSequence)

  fun dismiss()

  fun setIcon(@DrawableRes iconResId: Int)
}
