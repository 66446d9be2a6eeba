/*
 * Splits the text after the first '?' on '&' and splits each pair at its first '='. So
 * "a?x=1&y=b=c" gives x→1 and y→b=c, and a repeated name keeps its last value.
 */
package com.ig.android.core.base

fun String.extractQueryParameters(): Map<String, String> {
    val queryStartIndex = indexOf("?")

    return if (queryStartIndex > -1) {
        substring(queryStartIndex + 1)
            .split("&")
            .associate {
                val nameAndValue = it.split("=", limit = 2)
                nameAndValue[0] to nameAndValue[1]
            }
    } else {
        emptyMap()
    }
}
