/*
 * Maps an action status to its drawable icon. UNKNOWN yields null, so callers must handle having
 * no icon.
 */
@file:JvmName("ActivitiesHistoryModelKt")

package com.ig.android.core.dealing.history.model

import androidx.annotation.DrawableRes
import com.ig.android.core.dealing.R

@DrawableRes
fun ActionStatus.toIcon(): Int? = when (this) {
    ActionStatus.ACCEPT -> R.drawable.ic_activity_accept
    ActionStatus.REJECT -> R.drawable.ic_activity_reject
    else -> null
}
