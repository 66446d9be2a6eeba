/*
 * Hosts the news list screen and implements NewsView, so the presenter can switch between the
 * loading, error, empty and list states. Dependencies come from the activity's NewsComponent once
 * the view exists, and then the RecyclerView is wired up. The presenter holds this view from
 * onStart to onStop. Scroll events drive paging and report whether the inline feed-updates row is
 * still on screen, and the presenter uses that to decide whether to show the sticky indicator.
 */
package com.zenmeria.android.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.zenmeria.android.news.di.NewsComponent
import com.zenmeria.android.news.di.NewsComponentHolder
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_news.*
import javax.inject.Inject

class NewsFragment : Fragment(), NewsView, ErrorHandlingContainer {

    @Inject lateinit var presenter: NewsPresenter

    @Inject lateinit var newsAdapter: NewsAdapter

    @Inject lateinit var visibilityAnimator: NewsFeedUpdatesIndicatorVisibilityAnimator

    companion object {
        /**
         * Adds the fragment only when the tag is not found, so calling this again does not stack a
         * second instance in the same manager.
         */
        fun addNewsFragment(fragmentManager: FragmentManager, @IdRes id: Int) {
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                fragmentManager.beginTransaction()
                        .add(id, NewsFragment(), TAG)
                        .commit()
            }
        }

        private val TAG = "news_fragment_tag"
    }

    private fun setupRecycler() {
        newsRecycler.adapter = newsAdapter
        val layoutManager = LinearLayoutManager(context)
        newsRecycler.layoutManager = layoutManager

        newsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Fires when the last item is visible: with 20 items and last visible position 19,
                // 20 <= 20 calls loadMore. This happens on every scroll event while the end is
                // shown, so loadMore can be called repeatedly.
                if (totalItemCount <= lastVisibleItem + 1) {
                    presenter.loadMore()
                }

                // True when the indicator row is at or below the first visible position, and false
                // when it is absent or has scrolled off the top. For example, an indicator at 3
                // with first visible 5 gives false, so the presenter may show the sticky copy.
                val stickyHeaderVisible = newsAdapter.items
                        .indexOfFirst { it is NewsItem.FeedUpdatesIndicator }
                        .takeIf { it != -1 }
                        ?.let {
                            firstVisibleItem <= it
                        } ?: false

                presenter.updateFeedUpdatesIndicator(stickyHeaderVisible)
            }
        })
    }

    /**
     * The presenter subscribes to these clicks with ScrollToHeaderConsumer, which calls
     * scrollToYourFeed.
     */
    override fun feedUpdatesIndicatorClicks(): Observable<Unit> = stickyNewsFeedUpdatesIndicator.clicks()

    override fun setFeedUpdatesIndicatorVisible(visible: Boolean) =
            visibilityAnimator.animateVisibility(stickyNewsFeedUpdatesIndicator, visible)

    override fun scrollToYourFeed() {
        // Finds the row through Header's data-class equality on its type. When no YOUR_FEED header
        // is in the list, this returns -1 and the scroll is skipped.
        val indexOf = newsAdapter.items.indexOf(NewsItem.Header(NewsType.YOUR_FEED))

        if (indexOf != -1) {
            newsRecycler.scrollToPosition(indexOf)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_news, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before setupRecycler and before onStart, because both use the
        // lateinit presenter and adapter.
        injectComponent()
        setupRecycler()
    }

    override fun showNews(items: List<NewsItem>, result: DiffUtil.DiffResult?) {
        // The items are replaced before the diff is dispatched, so the adapter already holds the
        // new list when the change notifications arrive. A null diff falls back to a full rebind.
        newsAdapter.setItems(items)
        if (result != null) {
            result.dispatchUpdatesTo(newsAdapter)
        } else {
            newsAdapter.notifyDataSetChanged()
        }
    }

    override fun setErrorVisible(visible: Boolean) {
        errorContainer.changeVisibility(visible)
        if (visible) {
            ErrorFragment.addFragment(childFragmentManager, R.id.errorContainer)
        } else {
            ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        progressBar.changeVisibility(visible)
    }

    override fun setNewsVisible(visible: Boolean) {
        newsRecycler.changeVisibility(visible)
    }

    override fun onDestroyView() {
        // Clearing the adapter unregisters it from the RecyclerView whose view is being destroyed.
        newsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun setEmptyVisible(visible: Boolean) {
        noNewsView.changeVisibility(visible)
    }

    /**
     * Resolved from the activity on each access rather than cached.
     */
    override val errorHandlingComponent: ErrorHandlingComponent get() = newsComponent()

    private fun injectComponent() = newsComponent().inject(this)

    private fun newsComponent(): NewsComponent =
            NewsComponentHolder.from(requireActivity())
}
