/*
 * Standalone host for TradesFragment: it injects its analytics, lays out the trades screen, adds
 * the fragment only on a fresh start and reports a screen view to both trackers on each resume.
 */
package com.ig.android.core.dealing.trades

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.app.tracking.trackers.NewtEvents
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.TradesComponentHolder
import javax.inject.Inject

/**
 * The standalone trades screen of the drawer navigation (without the bottom bar): hosts
 * [TradesFragment] with its orders, positions and closed positions tabs.
 */
class TradesActivity : BaseActivity() {

    @Inject
    lateinit var analytics: Analytics

    override val refreshSessionRequired: Boolean = true

    override val searchMarketsEnabled: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so analytics is set before the base class or any restored
        // fragment runs.
        TradesComponentHolder.fromActivity(this).injectTradesActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trades)
        setTitle(R.string.trades)
        // A restored activity gets its fragment back from the fragment manager, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, TradesFragment())
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen counts as a new view.
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Trades"))
        analytics.trackNewtEvent(NewtEvents.screenOpened("trades"))
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, TradesActivity::class.java)
    }
}
