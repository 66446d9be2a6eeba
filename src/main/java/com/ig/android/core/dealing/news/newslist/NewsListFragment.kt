/*
 * Shows the news headlines for the host activity's instrument and acts as the passive view that
 * NewsListPresenter drives. Dependencies are injected in onCreate from a component taken from the
 * host activity. onViewCreated sets up the recycler with its adapter, empty view and dividers,
 * then attaches the presenter, which pushes loading, error and headline states back through the
 * NewsListView methods. Headline taps go through the presenter's click handler, which either opens
 * the article screen or shows a dialog; confirming that dialog returns to the presenter to start
 * registration. onDestroyView detaches the adapter and disposes the presenter, so each new view
 * starts with a fresh attach.
 */
package com.ig.android.core.dealing.news.newslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.customviews.RecyclerWithEmptyView
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.Linking
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.base.tracking.RegistrationSource
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.EpicContainer
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.dealing.news.LegalNoticeActivity
import com.ig.android.core.dealing.news.article.NewsArticleActivity
import com.ig.android.core.dealing.news.di.NewsComponent
import com.ig.android.core.dealing.news.di.NewsComponentHolder
import com.ig.android.core.dealing.news.model.NewsHeadline
import javax.inject.Inject

class NewsListFragment : PagerVisibilityAwareFragment(), NewsListView,
    DualActionDialogFragment.Listener, ErrorHandlingContainer {

    @Inject
    lateinit var presenter: NewsListPresenter
    @Inject
    lateinit var newsListAdapter: NewsListAdapter
    @Inject
    lateinit var dealingNavigator: DealingNavigator

    /**
     * The component is taken from the host activity on first use, so it can only be reached once
     * the fragment is attached; before that, activity!! throws.
     */
    private val componentLazy = lazy {
        NewsComponentHolder.obtain(activity!!)
    }

    private val component by componentLazy

    /**
     * Error handling uses the same news component that injects this fragment.
     */
    override val errorHandlingComponent: ErrorHandlingComponent
        get() = component

    /**
     * Requires the host activity to implement EpicContainer, otherwise the cast throws; the value
     * is read only when the presenter is attached.
     */
    private val epic get() = (activity as EpicContainer).epic

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<RecyclerWithEmptyView>(R.id.newsList)) {
            attachView()
            setEmptyView(view.findViewById<TextView>(R.id.emptyNews))
            adapter = newsListAdapter
            isNestedScrollingEnabled = false
            (layoutManager as LinearLayoutManager).orientation.let {
                // The divider follows the list's own orientation; the cast assumes the recycler
                // already has a LinearLayoutManager when the view is created.
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        it
                    )
                )
            }
        }
        // Attach runs last, so the adapter and empty view are in place before the presenter starts
        // fetching and pushing headlines into them.
        presenter.attach(this, epic)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate so the lateinit fields are set before onViewCreated reads them.
        injectDependencies()
    }

    private fun injectDependencies() = component.inject(this)

    override fun onDestroyView() {
        // The injected adapter lives longer than the view, so it is detached here to stop it
        // holding on to the destroyed recycler.
        requireView().findViewById<RecyclerWithEmptyView>(R.id.newsList).adapter = null
        // Runs before super so the presenter drops its subscriptions and view reference while the
        // view still exists; later callbacks would otherwise reach requireView() and throw.
        presenter.dispose()
        super.onDestroyView()
    }

    /**
     * The dialog tag must match the one checked in onConfirm, or confirming does nothing.
     */
    override fun showTrialEndedDialog() {
        DualActionDialogFragment.newInstance(
            DIALOG_CONTENT_NOT_ACCESSIBLE,
            getString(R.string.news_trial_ended_title),
            getString(R.string.news_trial_ended),
            Linking.WithoutLinkifying,
            false,
            positiveButtonText = getString(R.string.create_an_account),
            negativeButtonText = getString(R.string.cancel)
        ).show(childFragmentManager)
    }

    override fun navigateToRegistration(source: RegistrationSource) =
        dealingNavigator.openRegistration(context!!, source)

    /**
     * The index is the tapped position, and the ids are every headline id in list order, so the
     * article screen can page across the whole list.
     */
    override fun openArticle(index: Int, ids: List<String>) =
        startActivity(NewsArticleActivity.newIntent(context!!, index, ids as ArrayList<String>))

    override fun showLoading(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.newsProgress).changeVisibility(show)
        requireView().findViewById<TextView>(R.id.reutersLink).changeVisibility(!show)
    }

    /**
     * Container visibility and the ErrorFragment are switched together, so an error shown earlier
     * is removed along with its container.
     */
    override fun showError(show: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.errorContainer).changeVisibility(show)
        when {
            show -> ErrorFragment.addFragment(childFragmentManager, R.id.errorContainer)
            else -> ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun navigateToReutersLegalNotice() =
        startActivity(LegalNoticeActivity.newIntent(context!!))

    /**
     * A new click handler is built for each list, capturing this exact list and access flag, so
     * tapped positions map onto these headlines.
     */
    override fun showHeadlines(news: List<NewsHeadline>, hasAccess: Boolean) =
        newsListAdapter.updateHeadlines(news, presenter.provideItemClickHandler(hasAccess, news))

    override fun setCopyrightYear(year: Int) {
        requireView().findViewById<TextView>(R.id.reutersLink).text =
            getString(R.string.reuters_copyright, year)
    }

    override fun reutersLinkClicks() =
        requireView().findViewById<TextView>(R.id.reutersLink).debouncedClicks()

    /**
     * Only the trial-ended dialog is handled; confirmations from any other tag are ignored.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            DIALOG_CONTENT_NOT_ACCESSIBLE -> presenter.onRegisterClicked()
        }
    }

    /**
     * The screen view is tracked when the fragment first becomes visible in the pager, not when it
     * is created.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.trackScreenView()
    }

    companion object {

        fun newInstance(): NewsListFragment = NewsListFragment()

        private const val DIALOG_CONTENT_NOT_ACCESSIBLE = "content_not_accessible_dialog"
    }
}
