/*
 * Looks up plain and formatted string resources by id, without exposing Resources.
 */
package com.ig.core.android.commons.resources

import androidx.annotation.StringRes

interface StringResolver {
    fun getString(@StringRes id: Int): String
    fun getFormattedString(@StringRes id: Int, vararg args: Any): String
}
