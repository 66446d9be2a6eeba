/*
 * Tag predicate that rejects every tag it is given.
 */
package com.ig.android.core.commons.logger

object NeverAcceptPredicate : TagPredicate {
    override fun accepts(tag: String): Boolean {
        return false
    }
}
