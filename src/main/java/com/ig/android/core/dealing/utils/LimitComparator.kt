/*
 * Treats two null limits as equal; otherwise it defers to Limit.equals, and a null first limit
 * gives false.
 */
package com.ig.android.core.dealing.utils

import com.ig.android.core.dealing.data.Limit

object LimitComparator {

    internal fun areEqual(limit1: Limit?, limit2: Limit?): Boolean {
        return if (limit1 == null && limit2 == null) {
            true
        } else {
            limit1?.equals(limit2) ?: false
        }
    }
}
