/*
 * Turns each feed-updates indicator click into a scroll to the YOUR_FEED header on the given view.
 */
package com.zenmeria.android.news

import io.reactivex.functions.Consumer

internal class ScrollToHeaderConsumer(private val view: NewsView) : Consumer<Unit> {
    override fun accept(t: Unit) {
        view.scrollToYourFeed()
    }
}
