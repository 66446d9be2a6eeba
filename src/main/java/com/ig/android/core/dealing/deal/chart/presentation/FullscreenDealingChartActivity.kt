/*
 * Hosts the full-screen chart fragment and a FullscreenDealingChartPresenter whose state is saved
 * and restored through BundleState. The component is built lazily from the epic and anonymous
 * extras set by createIntent, and injects both this activity and the fragment. finish has the
 * presenter render before closing, and showDeletedDealIds turns the deleted ids into the activity
 * result.
 */
package com.ig.android.core.dealing.deal.chart.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.BundleState
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.chart.di.FullscreenChartComponent
import com.ig.android.core.dealing.deal.chart.di.FullscreenChartComponentContainer
import com.ig.android.core.dealing.deal.chart.di.FullscreenChartComponentHolder
import javax.inject.Inject

/**
 * A market's chart in full screen. It hands back, as its result, the ids of the positions and
 * orders deleted while it was open.
 */
class FullscreenDealingChartActivity : BaseActivity(), FullscreenChartComponentContainer, FullscreenDealingChartView {

    override val refreshSessionRequired: Boolean = true

    @Inject
    lateinit var presenter: FullscreenDealingChartPresenter

    override val fullscreenChartComponent: FullscreenChartComponent by lazy {
        FullscreenChartComponentHolder.getComponentFor(this, intent.getStringExtra(KEY_EPIC)!!,
                intent.getBooleanExtra(KEY_ANONYMOUS, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_chart)
        // Injection must come before attach, as presenter is lateinit.
        fullscreenChartComponent.inject(this)
        presenter.attach(this, BundleState(savedInstanceState))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fullscreenChartContainer, FullscreenChartFragment.newInstance())
                    .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the BundleState passed to attach, so the presenter gets back what it saved
        // when the activity is recreated.
        presenter.saveState(BundleState(outState))
    }

    override fun finish() {
        // A result set after finish does not reach the caller, so render runs first.
        presenter.render()
        super.finish()
    }

    override fun onDestroy() {
        // The presenter's subscriptions end with the activity, not with each fragment view.
        presenter.dispose()
        super.onDestroy()
    }

    override fun showDeletedDealIds(deletedDealIds: HashSet<String>) {
        // putStringArrayListExtra takes only an ArrayList, so the set is copied into one; callers
        // read it under KEY_DELETED_DEAL_IDS.
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(KEY_DELETED_DEAL_IDS, ArrayList(deletedDealIds)))
    }

    companion object {
        private const val KEY_EPIC = "epic"
        private const val KEY_ANONYMOUS = "anonymous"
        /**
         * Public so the caller can read the result.
         */
        const val KEY_DELETED_DEAL_IDS = "deleted_deal_ids"

        /**
         * anonymous defaults to false, the session-bound chart.
         */
        fun createIntent(context: Context, epic: String, anonymous: Boolean = false): Intent =
                Intent(context, FullscreenDealingChartActivity::class.java)
                        .putExtra(KEY_EPIC, epic)
                        .putExtra(KEY_ANONYMOUS, anonymous)
    }
}
