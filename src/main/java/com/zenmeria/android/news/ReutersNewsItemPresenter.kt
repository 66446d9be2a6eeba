/*
 * Binds a headline to an item view and keeps its relative time current by reformatting it every
 * minute on the app scheduler. The timer runs until dispose is called, which should precede each
 * rebind because bind overwrites the subscription reference.
 */
package com.zenmeria.android.news

import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.text.ParseException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ReutersNewsItemPresenter @Inject constructor(
        private val relativeTimeProvider: RelativeTimeProvider,
        private val dateFormatProvider: DateFormatProvider) {

    private var timerSubscription: Disposable = Disposables.disposed()

    private fun startTimeUpdates(headline: Headline, view: ReutersNewsItemView) {
        val parsed = try {
            dateFormatProvider.iso8601Format.parse(headline.time)
        } catch (e: ParseException) {
            null
        }
        // An unparsable time leaves the time field unset and starts no timer.
        if (parsed != null) {
            // An initial delay of zero shows the time immediately.
            timerSubscription = Observable.interval(0, 1, TimeUnit.MINUTES, IgAndroidSchedulers.scheduler)
                    .map { relativeTimeProvider.formatRelativeTime(parsed) }
                    .subscribe { view.setTime(it) }
        }
    }

    fun bind(view: ReutersNewsItemView, item: Headline) {
        view.setTitle(item.headline)
        view.setSource(item.source)

        startTimeUpdates(item, view)
    }

    fun dispose() {
        timerSubscription = RxUtils.disposeSafely(timerSubscription)
    }

}
