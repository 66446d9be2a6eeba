/*
 * Implements StringResolver by handing both lookups to the given Resources, and passes format
 * arguments through unchanged.
 */
package com.ig.core.android.commons.resources

import android.content.res.Resources
import androidx.annotation.StringRes

class ResourceStringResolver(private val resources: Resources) : StringResolver {
    override fun getFormattedString(@StringRes id: Int, vararg args: Any): String
            = resources.getString(id, *args)

    override fun getString(@StringRes id: Int): String = resources.getString(id)

}
