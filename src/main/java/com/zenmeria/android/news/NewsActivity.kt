/*
 * Shows the news feed. The generic single-container layout is set first, then NewsFragment is
 * added into its fragmentContainer view; getIntent builds the plain Intent that opens this screen.
 */
package com.zenmeria.android.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.android.news.R

/**
 * Hosts the news feed, opened from the navigation drawer.
 */
class NewsActivity : BaseActivity() {

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        NewsFragment.addNewsFragment(supportFragmentManager, R.id.fragmentContainer)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, NewsActivity::class.java)
    }
}
