/*
 * Turns the UPDATE field of a streamer update into Headline objects using Jackson. A TOP update
 * holds a header containing a list of headlines. Every other type holds a header that is itself a
 * single headline, so parseHeadlines returns either many headlines or exactly one.
 */
package com.zenmeria.android.news

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.lightstreamer.subscription.StreamerItemUpdate
import com.zenmeria.android.news.NewsType.TOP
import javax.inject.Inject
import timber.log.Timber

class ReutersNewsUpdateParser @Inject constructor(private val objectMapper: ObjectMapper) {


    fun parseHeadlines(streamerItemUpdate: StreamerItemUpdate,
                       newsType: NewsType): List<Headline> {
        // Any parsing exception is logged and yields an empty list instead of an error. The
        // subscription provider then filters that empty list out.
        return try {
            // Top news headlines are rebuilt with their date and time swapped
            if (newsType == TOP) parseUpdate(streamerItemUpdate, TopNewsUpdate::class.java).header.topNews.map { Headline(it.id, it.headline, it.time, it.date) }
            else listOf(parseUpdate(streamerItemUpdate, RegularNewsUpdate::class.java).header)
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }

    /**
     * Reads the field with an empty default and trims surrounding whitespace before deserialising
     * into the requested class.
     */
    private fun <T> parseUpdate(update: StreamerItemUpdate, clazz: Class<T>): T {
        return objectMapper.readValue(update.getValueOrDefault(ReutersNewsSubscriptionProvider.updateField,
                "").trim(), clazz)
    }

    private data class TopNewsUpdateHeader(@JsonProperty("topNews") val topNews: List<Headline>)

    private data class TopNewsUpdate(@JsonProperty("action") val action: String,
                                     @JsonProperty("header") val header: TopNewsUpdateHeader)

    private data class RegularNewsUpdate(@JsonProperty("action") val action: String,
                                         @JsonProperty("header") val header: Headline)
}
