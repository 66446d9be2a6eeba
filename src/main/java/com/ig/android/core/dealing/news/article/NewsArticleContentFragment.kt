/*
 * Shows one article in a web view and is driven by NewsArticleContentPresenter. onViewCreated
 * injects, installs a tracking web view client and attaches the presenter with the article id from
 * the arguments; onDestroyView detaches it. The presenter then toggles the progress bar, clears or
 * fills the web view, shows the error text and sets the text zoom. Every view lookup goes through
 * requireView, so these calls are only valid between onViewCreated and onDestroyView.
 */
package com.ig.android.core.dealing.news.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ig.android.core.base.tracking.WebViewTracker
import com.ig.android.core.base.tracking.toTrackableClient
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.news.di.NewsChildComponentHolder
import javax.inject.Inject

/**
 * One article page, shown in a web view.
 */
class NewsArticleContentFragment : Fragment(), NewsArticleContentView {

    @Inject
    internal lateinit var presenter: NewsArticleContentPresenter

    @Inject
    lateinit var tracker: WebViewTracker

    private val webView: WebView
        get() = requireView().findViewById(R.id.newsArticleContent)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_news_article_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NewsChildComponentHolder.obtainChildComponent(this).inject(this)
        webView.webViewClient = WebViewClient().toTrackableClient("webview.news", tracker)
        // The id is set by newInstance; a fragment created without it throws here.
        presenter.attach(this, requireArguments().getString(ARTICLE_ID)!!)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun showContent(htmlContent: String) {
        // With a null base URL the page is based on about:blank, so relative links in the body
        // have no host to resolve against.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
    }

    override fun showError(errorMessage: String) {
        requireView().findViewById<TextView>(R.id.newsArticleError).apply {
            text = errorMessage
            visibility = View.VISIBLE
        }
    }

    override fun clearContent() {
        requireView().findViewById<TextView>(R.id.newsArticleError).visibility = View.GONE
        // Blanks the previous page before a new load, so a stale article is not left showing under
        // the spinner.
        webView.loadUrl("about:blank")
    }

    override fun setLoading(loading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.newsArticleProgress).visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    override fun setBookmarked(bookmarked: Boolean) {
        // Articles cannot be bookmarked on this screen.
    }

    override fun setTextSize(textSize: Int) {
        // textZoom is a percentage: SMALL gives 100, the normal size, and LARGE gives 150.
        webView.settings.textZoom = textSize
    }

    companion object {
        private const val ARTICLE_ID = "article_id"

        fun newInstance(articleId: String): NewsArticleContentFragment = NewsArticleContentFragment().apply {
            arguments = Bundle().apply { putString(ARTICLE_ID, articleId) }
        }
    }
}
