/*
 * Custom RelativeLayout that shows a count of new feed items and reports taps, serving as the view
 * side of a presenter pairing. The init block inflates its layout and sets its size, background,
 * elevation and padding in code. On attach it injects the presenter from the hosting activity's
 * component and hands itself over. On detach it releases the presenter before the base class tears
 * down. Taps flow out through clicks(), and counts flow in through setUpdatesCount().
 */
package com.zenmeria.android.news

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.getFragmentActivity
import com.zenmeria.android.news.di.NewsComponentHolder
import io.reactivex.Observable
import javax.inject.Inject

class NewsFeedUpdatesIndicatorLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
        NewsFeedUpdatesIndicatorView
{

    @Inject lateinit var presenter: NewsFeedUpdatesIndicatorPresenter

    // Shared so all subscribers use one upstream subscription to the debounced clicks. Lazy so it
    // is built on first request.
    private val clicks by lazy {
        debouncedClicks().share()
    }

    init {
        inflate(context, R.layout.view_news_feed_updates_indicator, this)

        // Replaces any params from the inflating parent with full width and the fixed indicator
        // height, the same dimension the visibility animator uses as its slide distance.
        layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.feed_updates_indicator_height).toInt()
        )

        background = ContextCompat.getDrawable(context, R.drawable.list_item_background)

        elevation = resources.getDimension(R.dimen.elevation_2)

        resources.getDimension(R.dimen.spacing_16).toInt().let {
            setPadding(it, it, it, it)
        }
    }

    private fun injectPresenter() {
        // The non-null assertion throws if getFragmentActivity returns null for this context.
        NewsComponentHolder.from(getFragmentActivity(context)!!).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Must run before presenter.attach, because presenter is lateinit. It repeats on every
        // attach.
        injectPresenter()
        presenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }

    override fun clicks(): Observable<Unit> = clicks

    override fun setUpdatesCount(count: Int) {
        findViewById<TextView>(R.id.newUpdatesCount).text = count.toString()

        // The plural form of the label is chosen from the same count, so the number and its
        // wording stay in step.
        findViewById<TextView>(R.id.feedUpdatesIndicatorLabel).text =
                resources.getQuantityString(R.plurals.new_items, count)
    }
}
