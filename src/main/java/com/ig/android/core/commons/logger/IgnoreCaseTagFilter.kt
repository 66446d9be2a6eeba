package com.ig.android.core.commons.logger

/**
 * Accepts a tag when [tags] is empty, or when the tag contains at least one of [tags],
 * ignoring case.
 */
internal class IgnoreCaseTagFilter : (String) -> Boolean {

    /**
     * Must be assigned before the first call or access throws.
     */
    lateinit var tags: Array<out String>

    /**
     * An empty list accepts everything; otherwise a substring match is enough, so "net" accepts
     * "Network".
     */
    override fun invoke(tag: String): Boolean =
        if (tags.isEmpty()) true else tags.any { tag.contains(it, ignoreCase = true) }
}
