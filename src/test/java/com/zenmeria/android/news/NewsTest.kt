package com.zenmeria.android.news

import com.zenmeria.android.markets.MarketsRig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private val rig = MarketsRig()

    @After
    fun stop() = rig.close()

    private fun List<NewsItem>.titles() = map {
        when (it) {
            is NewsItem.Header -> "[${it.type}]"
            is NewsItem.News -> it.headline.headline
            else -> it.javaClass.simpleName
        }
    }

    @Test
    fun `the feed shows the top headlines and the user's feed, loads older news and holds new stories until refreshed`() {
        val interactor = ReutersNewsInteractor(ReutersNewsRepository(rig.api<NewsApi>()),
                ReutersNewsSubscriptionProvider(rig.streamer, ReutersNewsUpdateParser(rig.mapper)), NewsDiffCalculator())
        val news = interactor.observeNews().test()
        val count = interactor.observeFeedUpdateCount().test()

        news.awaitCount(1)
        assertEquals(listOf("[TOP]", "Stocks rise as inflation cools", "Oil steadies after supply talks", "Central bank holds rates",
                "[YOUR_FEED]", "Sterling firms against the dollar", "Tech shares lead the index", "Bond yields slip"),
                news.values().last().news.titles())

        interactor.requestLoadMore()
        news.awaitCount(3)
        assertEquals("Retail sales beat forecasts", news.values().last().news.titles().last())

        Thread.sleep(1000)
        synchronized(rig.state) { rig.state.marketsPart.publish("Markets open higher") }
        count.awaitCount(2, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(10))
        assertEquals(1, count.values().last())
        news.awaitCount(4, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(10))
        assertEquals("FeedUpdatesIndicator", news.values().last().news.titles()[5])

        interactor.requestRefresh()
        news.awaitCount(5, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, TimeUnit.SECONDS.toMillis(10))
        assertEquals(listOf("[YOUR_FEED]", "Markets open higher"), news.values().last().news.titles().subList(4, 6))
        assertEquals(0, count.values().last())
    }
}
