/*
 * Streams live headline updates for a NewsSubscription through the streamer client. streamNews
 * subscribes to one item built from the subscription string and has ReutersNewsUpdateParser turn
 * each raw update into headlines. It then drops empty results and tags the remaining headlines
 * with the subscription's NewsType.
 */
package com.zenmeria.android.news

import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.android.core.lightstreamer.rx.RxStreamerSubscription
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.Item
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerSubscription
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import javax.inject.Inject

class ReutersNewsSubscriptionProvider @Inject
constructor(private val rxStreamerClient: RxStreamerClient,
            private val parser: ReutersNewsUpdateParser) {


    // LATEST backpressure keeps only the newest pending update when the consumer falls behind. The
    // parser returns an empty list when parsing fails, and the filter removes those lists before
    // the mapping step.
    fun streamNews(subscription: NewsSubscription): Observable<List<NewsItem.News>> {
        return rxStreamerClient
                .create(
                        RxStreamerSubscription(
                                buildSubscription(subscription.subscriptionString),
                                { update -> parser.parseHeadlines(update, subscription.newsType) },
                                BackpressureStrategy.LATEST))
                .filter(NonEmptyHeadlinesPredicate)
                .map(SubscriptionNewsMapper(subscription))
                .toObservable()
    }


    // Holds the subscription so that every headline gets that subscription's NewsType.
    private class SubscriptionNewsMapper(private val subscription: NewsSubscription) : Function<List<Headline>, List<NewsItem.News>> {
        override fun apply(t: List<Headline>) = t.map { NewsItem.News(it, subscription.newsType) }
    }

    private object NonEmptyHeadlinesPredicate : Predicate<List<Headline>> {
        override fun test(headlines: List<Headline>) = headlines.isNotEmpty()
    }

    // Uses distinct mode and requests only the UPDATE field, which the parser reads as a JSON
    // payload.
    private fun buildSubscription(subscriptionToken: String): StreamerSubscription {
        return StreamerSubscription.builder()
                .distinctMode()
                .withItem(Item("V2-M-MESSAGE_EVENT_HANDLER|" + subscriptionToken))
                .withFields(updateField)
                .withMaxFrequency(maxFrequency)
                .build()
    }

    companion object {
        private val maxFrequency = MaxFrequency(1.0)
        /**
         * Public because ReutersNewsUpdateParser reads this same field from each update.
         */
        val updateField = Field("UPDATE")
    }
}
