/*
 * Shows a market's headlines by hosting NewsListFragment, and exposes the epic from its intent as
 * an EpicContainer. Both the title and the epic come from the extras that newIntent sets.
 */
package com.ig.android.core.dealing.news.newslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.EpicContainer

/**
 * A market's news headlines on their own screen, opened from the market details.
 */
class NewsListActivity : BaseActivity(), EpicContainer {

    override val refreshSessionRequired: Boolean = true

    /**
     * Read from the intent on each access; it throws if the extra is missing.
     */
    override val epic: String get() = intent.getStringExtra(KEY_EPIC)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_list)
        title = intent.getStringExtra(KEY_INSTRUMENT_NAME)
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.newsListContainer, NewsListFragment.newInstance())
                .commit()
        }
    }

    companion object {
        private const val KEY_EPIC = "epic"
        private const val KEY_INSTRUMENT_NAME = "instrument_name"

        fun newIntent(context: Context, epic: String, instrumentName: String): Intent =
            Intent(context, NewsListActivity::class.java)
                .putExtra(KEY_EPIC, epic)
                .putExtra(KEY_INSTRUMENT_NAME, instrumentName)
    }
}
