/*
 * Accepts any tag not exactly in the list; an empty list accepts all.
 */
package com.ig.android.core.commons.logger

class NoneOfPredicate(
    private val tags: List<String>
) : TagPredicate {

    override fun accepts(tag: String): Boolean {
        return !tags.contains(tag)
    }
}
