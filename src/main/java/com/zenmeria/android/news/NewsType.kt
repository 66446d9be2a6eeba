/*
 * The two news sections. YOUR_FEED headers are the scroll target for the indicator.
 */
package com.zenmeria.android.news

enum class NewsType {
    TOP, YOUR_FEED
}
