/*
 * Contract the presenter drives: it receives update counts and exposes indicator clicks.
 */
package com.zenmeria.android.news

import io.reactivex.Observable

interface NewsFeedUpdatesIndicatorView {
    fun setUpdatesCount(count: Int)
    fun clicks(): Observable<Unit>
}
