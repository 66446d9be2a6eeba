/*
 * Hosts a pager of article pages and lets NewsArticlePresenter make the decisions. The tapped
 * index and the id list come in through the intent and are passed to the presenter when it is
 * attached. The presenter then calls back showArticles, showPosition and setTextSizeIcon, and page
 * swipes are reported to it together with the adapter's page count. The text size icon is kept in
 * a field and the options menu is invalidated to redraw it, so the menu always reads the latest
 * icon.
 */
package com.ig.android.core.dealing.news.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager.widget.ViewPager
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.news.di.NewsComponentHolder
import javax.inject.Inject

/**
 * Pages through the articles of a headline list, starting at the one that was tapped.
 */
class NewsArticleActivity : BaseActivity(), NewsArticleView, ErrorHandlingContainer {

    @Inject
    internal lateinit var presenter: NewsArticlePresenter

    override val refreshSessionRequired: Boolean = true

    override val errorHandlingComponent: ErrorHandlingComponent
        get() = NewsComponentHolder.obtain(this)

    private val pager: ViewPager
        get() = findViewById(R.id.newsArticlePager)

    /**
     * Stays 0 until the presenter first calls setTextSizeIcon.
     */
    private var textSizeIcon: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_article)
        // Injection must come after setContentView and before any presenter call. The pager getter
        // also needs the layout, because it looks the view up on every access.
        NewsComponentHolder.obtain(this).inject(this)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Before an adapter is set, the count falls back to 0.
                presenter.onPageChanged(position, pager.adapter?.count ?: 0)
            }
        })
        // Missing extras fall back to index 0 and an empty id list, so the screen opens with no
        // pages instead of failing.
        presenter.attach(
            this,
            intent.getIntExtra(EXTRA_INDEX, 0),
            intent.getStringArrayListExtra(EXTRA_IDS) ?: arrayListOf()
        )
        presenter.observeTextSize()
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.newsTextSize, Menu.NONE, R.string.news_text_size)
            .setIcon(textSizeIcon)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.newsTextSize) {
            presenter.release()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun showArticles(position: Int, articleIds: List<String>) {
        pager.adapter = NewsPagerAdapter(supportFragmentManager).apply { this.articleIds = articleIds }
        pager.currentItem = position
    }

    override fun showPosition(position: Int, totalItems: Int) {
        title = getString(R.string.news_article_position, position, totalItems)
    }

    override fun setTextSizeIcon(icon: Int) {
        textSizeIcon = icon
        invalidateOptionsMenu()
    }

    companion object {
        private const val EXTRA_INDEX = "news_index"
        private const val EXTRA_IDS = "news_ids"

        fun newIntent(context: Context, index: Int, ids: ArrayList<String>): Intent =
            Intent(context, NewsArticleActivity::class.java)
                .putExtra(EXTRA_INDEX, index)
                .putStringArrayListExtra(EXTRA_IDS, ids)
    }
}
