/*
 * Pairs the rows to show with an optional diff. A null diff makes the fragment rebind everything.
 */
package com.zenmeria.android.news

import androidx.recyclerview.widget.DiffUtil

data class NewsResult(val news: List<NewsItem>, val diffResult: DiffUtil.DiffResult? = null)
