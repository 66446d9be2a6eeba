/*
 * Tag predicate that lets every tag through, whatever its value.
 */
package com.ig.android.core.commons.logger

object AlwaysAcceptPredicate : TagPredicate {
    override fun accepts(tag: String): Boolean {
        return true
    }
}
