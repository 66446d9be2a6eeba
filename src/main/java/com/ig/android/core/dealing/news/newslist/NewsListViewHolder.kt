/*
 * Binds one headline row. The update time is formatted through the presenter and the headline text
 * is parsed from HTML. bind also subscribes to debounced clicks on the whole row, reporting the
 * bound index to the supplied callback; unsubscribe disposes that subscription.
 */
package com.ig.android.core.dealing.news.newslist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.fromHtmlCompat
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.news.model.NewsHeadline
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class NewsListViewHolder(
    view: View,
    private val presenter: NewsListViewHolderPresenter
) : RecyclerView.ViewHolder(view), NewsListHolderView {

    private val updateTime: TextView = itemView.findViewById(R.id.updateTime)

    private val headline: TextView = itemView.findViewById(R.id.headline)

    /**
     * Starts as an already-disposed placeholder, so unsubscribe is harmless before the first bind.
     */
    private var clickSubscription: Disposable = Disposables.disposed()

    fun unsubscribe() {
        clickSubscription = RxUtils.disposeSafely(clickSubscription)
    }

    fun bind(newsHeadline: NewsHeadline, currentIndex: Int, onItemClick: (Int) -> Unit) {
        presenter.bindUpdateTime(this, newsHeadline)
        headline.text = fromHtmlCompat(newsHeadline.headline)
        // The index is fixed at bind time, so the callback reports the position this row held when
        // it was bound.
        clickSubscription = itemView.debouncedClicks().subscribe {
            onItemClick.invoke(currentIndex)
        }
    }

    override fun setUpdateTime(time: String) {
        updateTime.text = time
    }
}
