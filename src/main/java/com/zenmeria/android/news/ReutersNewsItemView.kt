/*
 * Receives a headline's title, source and formatted time for one list row.
 */
package com.zenmeria.android.news

interface ReutersNewsItemView {
    fun setTitle(title: String)
    fun setSource(source: String)
    fun setTime(time: String)
}
