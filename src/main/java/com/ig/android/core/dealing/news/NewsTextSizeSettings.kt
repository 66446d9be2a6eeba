package com.ig.android.core.dealing.news

import android.content.SharedPreferences
import androidx.annotation.DrawableRes
import com.ig.android.core.dealing.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The text size of news articles, kept in preferences. Each change steps to the next size and
 * wraps from the largest back to the smallest.
 */
class NewsTextSizeSettings @Inject constructor(private val preferences: SharedPreferences) {

    enum class TextSize(val zoomPercent: Int, @DrawableRes val icon: Int) {
        SMALL(100, R.drawable.ic_news_text_size_small),
        MEDIUM(125, R.drawable.ic_news_text_size_medium),
        LARGE(150, R.drawable.ic_news_text_size_large)
    }

    private val subject = BehaviorSubject.createDefault(load())

    private fun load(): TextSize =
        TextSize.values().firstOrNull { it.name == preferences.getString(KEY, null) } ?: TextSize.SMALL

    fun textSizeChanges(): Observable<TextSize> = subject

    fun changeTextSize() {
        val sizes = TextSize.values()
        val next = sizes[(load().ordinal + 1) % sizes.size]
        preferences.edit().putString(KEY, next.name).apply()
        subject.onNext(next)
    }

    private companion object {
        const val KEY = "news_text_size"
    }
}
