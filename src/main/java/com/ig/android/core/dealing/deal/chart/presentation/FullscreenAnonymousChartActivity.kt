/*
 * Shows the full-screen chart fragment in an activity that asks for no session refresh and builds
 * its component with the anonymous flag on. The component is created lazily from the epic extra,
 * so the intent must come from getIntent; a missing epic throws on first use. The fragment is
 * added only on first creation, since after recreation the fragment manager restores it.
 */
package com.ig.android.core.dealing.deal.chart.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.chart.di.FullscreenChartComponent
import com.ig.android.core.dealing.deal.chart.di.FullscreenChartComponentContainer
import com.ig.android.core.dealing.deal.chart.di.FullscreenChartComponentHolder

/**
 * A market's chart in full screen for a user who is not logged in: the anonymous chart, with no
 * session and no deals to track.
 */
class FullscreenAnonymousChartActivity : BaseActivity(), FullscreenChartComponentContainer {

    /**
     * Without a session there is nothing to refresh.
     */
    override val refreshSessionRequired: Boolean = false

    override val fullscreenChartComponent: FullscreenChartComponent by lazy {
        // The last argument is the anonymous flag, the same one FullscreenDealingChartActivity
        // reads from its intent.
        FullscreenChartComponentHolder.getComponentFor(this, intent.getStringExtra(KEY_EPIC)!!, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_chart)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fullscreenChartContainer, FullscreenChartFragment.newInstance())
                    .commit()
        }
    }

    companion object {
        private const val KEY_EPIC = "epic"

        fun getIntent(context: Context, epic: String): Intent =
                Intent(context, FullscreenAnonymousChartActivity::class.java)
                        .putExtra(KEY_EPIC, epic)
    }
}
