/*
 * Loads the news screen and older pages of the personal feed from NewsApi and turns the responses
 * into NewsItem lists. The news Single zips the all-news and top-news calls. Each response is
 * first reduced to a headline page plus subscriptions tagged with its NewsType, and the two are
 * then merged into one ReutersNews. loadMoreNews fetches further feed items after a given id.
 */
package com.zenmeria.android.news

import com.zenmeria.android.news.NewsType.TOP
import com.zenmeria.android.news.NewsType.YOUR_FEED
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class ReutersNewsRepository @Inject constructor(private val api: NewsApi) {

    /**
     * Headlines on the next page are tagged YOUR_FEED and come back without a header, ready to
     * append below the feed already shown.
     */
    fun loadMoreNews(lastNewsId: String): Single<List<NewsItem.News>> {
        return api.moreNews(lastNewsId)
                .map(YourFeedMapper)
    }

    private object YourFeedMapper : Function<NewsResponse, List<NewsItem.News>> {
        override fun apply(t: NewsResponse) = t.headlines.map { NewsItem.News(it, YOUR_FEED) }
    }


    /**
     * Keeps only the older-news flag and the headlines, because subscriptionsFor reads the
     * subscriptions separately.
     */
    private fun toNewsPage(response: NewsResponse) = News(response.metaData.moreOlderNewsAvailable, response.headlines)

    private fun subscriptionsFor(response: NewsResponse, type: NewsType) =
            response.metaData.subscriptions.map { NewsSubscription(it, type) }

    private data class News(val moreOlderNewsAvailable: Boolean,
                            val headlines: List<Headline>)

    /**
     * Built once, when the repository is constructed. The zip emits only after both calls succeed
     * and fails if either one fails. Example: 5 top and 2 feed headlines give Header(TOP), 3 top
     * items, Header(YOUR_FEED) and 2 feed items, 7 entries in all.
     */
    val news: Single<ReutersNews> =
            Singles.zip(api.allNews()
                    .map { it -> Pair(toNewsPage(it), subscriptionsFor(it, YOUR_FEED)) },
                    api.topNews()
                            .map { it -> Pair(toNewsPage(it), subscriptionsFor(it, TOP)) },
                    { yourFeedNews, topNews ->
                        val (yourFeedNewsPage, yourFeedSubscriptions) = yourFeedNews
                        val (topNewsPage, topNewsSubscriptions) = topNews
                        val newsItems: MutableList<NewsItem> = ArrayList()
                        // An empty page adds neither its header nor any items, so a header never
                        // appears without headlines under it.
                        if (topNewsPage.headlines.isNotEmpty()) {
                            newsItems.add(NewsItem.Header(TOP))
                        }
                        // Only the first three top headlines are listed
                        val topThreeHeadlines =
                                topNewsPage.headlines.take(3).map { NewsItem.News(it, TOP) }
                        newsItems.addAll(topThreeHeadlines)

                        if (yourFeedNewsPage.headlines.isNotEmpty()) {
                            newsItems.add(NewsItem.Header(YOUR_FEED))
                        }
                        val yourNewsHeadlines =
                                yourFeedNewsPage.headlines.map { NewsItem.News(it, YOUR_FEED) }
                        newsItems.addAll(yourNewsHeadlines)

                        // Paging follows only the feed page, which matches loadMoreNews, and the
                        // top page's flag is ignored. Feed subscriptions are listed before top
                        // ones.
                        val moreOlderNewsAvailable = yourFeedNewsPage.moreOlderNewsAvailable
                        ReutersNews(newsItems, moreOlderNewsAvailable,
                                yourFeedSubscriptions + topNewsSubscriptions)
                    })
}
