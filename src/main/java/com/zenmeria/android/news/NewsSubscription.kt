/*
 * Pairs a subscription string with the news type it belongs to.
 */
package com.zenmeria.android.news

data class NewsSubscription(val subscriptionString: String, val newsType: NewsType)
