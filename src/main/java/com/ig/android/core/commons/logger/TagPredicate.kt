/*
 * Decides whether a log call with a given tag is printed.
 */
package com.ig.android.core.commons.logger

interface TagPredicate {
    fun accepts(tag: String): Boolean
}
