/*
 * Accepts only tags exactly in the list; an empty list rejects all.
 */
package com.ig.android.core.commons.logger

class OneOfPredicate(
    private val tags: List<String>
) : TagPredicate {

    override fun accepts(tag: String): Boolean {
        return tags.contains(tag)
    }
}
