/*
 * Hosts two tab pages, active then triggered, which AlertsTabsAdapter builds from TABS and which
 * are wired to the TabLayout. Each tab selection goes to the injected AlertsTabsPresenter. This
 * activity serves as that presenter's AlertsTabsView through showTitle and resetBadge.
 */
package com.ig.android.core.dealing.alerts.alertslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsDialogFragment
import com.ig.android.core.dealing.alerts.di.AlertsComponentHolder
import javax.inject.Inject

/**
 * The alerts screen: active and triggered alerts in two tabs. Opened with an alert id, as from an
 * alert notification, it shows the triggered tab with a badge and that alert's details.
 */
class AlertsListActivity : BaseActivity(), AlertsTabsView, ErrorHandlingContainer {

    @Inject
    lateinit var presenter: AlertsTabsPresenter

    override val refreshSessionRequired: Boolean = true

    /**
     * Looked up again on every read. The same holder also injects this activity in onCreate.
     */
    override val errorHandlingComponent: ErrorHandlingComponent
        get() = AlertsComponentHolder.forActivity(this)

    private val tabLayout: TabLayout
        get() = findViewById(R.id.alertsTabs)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts_list)
        // Injection comes before the tab listener is added, because that listener reads presenter.
        AlertsComponentHolder.forActivity(this).inject(this)

        val viewPager = findViewById<ViewPager>(R.id.alertsViewPager)
        viewPager.adapter = AlertsTabsAdapter(supportFragmentManager, resources, TABS)
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Passes the tab's title text, which is null if unset, and whether an action bar
                // exists for showTitle to write to.
                presenter.onTabSelected(this@AlertsListActivity, tab.text?.toString(), supportActionBar != null)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        val alertId = intent.getStringExtra(EXTRA_ALERT_ID)
        // Only on a fresh start. After recreation the fragment manager restores the details
        // dialog, so it is not shown a second time.
        if (alertId != null && savedInstanceState == null) {
            // This is index 1 with the current TABS order. It is looked up rather than fixed, so
            // reordering TABS keeps it right.
            val triggered = TABS.indexOf(AlertScreen.TRIGGERED)
            // orCreateBadge is read only for its side effect of adding a badge to that tab.
            tabLayout.getTabAt(triggered)?.orCreateBadge
            viewPager.currentItem = triggered
            AlertDetailsDialogFragment.newInstanceFromId(alertId).show(supportFragmentManager, ALERT_DETAILS_TAG)
        }
    }

    override fun showTitle(title: String) {
        supportActionBar?.subtitle = title
    }

    override fun resetBadge() {
        tabLayout.getTabAt(tabLayout.selectedTabPosition)?.removeBadge()
    }

    companion object {
        private const val EXTRA_ALERT_ID = "alert_id"
        private const val ALERT_DETAILS_TAG = "alertDetailsDialogFragmentTag"
        private val TABS = listOf(AlertScreen.ACTIVE, AlertScreen.TRIGGERED)

        fun getIntent(context: Context, alertId: String? = null): Intent =
            Intent(context, AlertsListActivity::class.java).apply {
                alertId?.let { putExtra(EXTRA_ALERT_ID, it) }
            }
    }
}
