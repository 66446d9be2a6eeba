package com.zenmeria.android.news

import androidx.recyclerview.widget.DiffUtil
import javax.inject.Inject

/**
 * Works out the row changes between two news lists, so the list animates them.
 */
class NewsDiffCalculator @Inject constructor() {
    fun calculateDiff(newNews: List<NewsItem>, oldNews: List<NewsItem>): DiffUtil.DiffResult =
            DiffUtil.calculateDiff(NewsDiffCallback(newNews, oldNews))
}
