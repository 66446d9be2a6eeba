/*
 * Takes the alert as a parcelable extra from newIntent and builds its dependency component from
 * the alert's epic. It serves that component to fragments through DealingComponentContainer and
 * EpicContainer. On first creation it adds DealingStatusFragment, and it places a
 * MarketDataAwareWrapperFragment for the edit screen in fragmentContainer.
 */
package com.ig.android.core.dealing.alerts.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.di.AlertComponentHolder
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.deal.EpicContainer
import com.ig.android.core.dealing.deal.tabs.DealingStatusFragment
import com.ig.android.core.dealing.deal.tabs.MarketDataAwareScreen
import com.ig.android.core.dealing.deal.tabs.MarketDataAwareWrapperFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.DealingInjector

/**
 * Edits an existing alert, opened from the alert details. The alert screen reaches its component
 * through this activity.
 */
class EditAlertActivity : BaseActivity(), DealingComponentContainer, EpicContainer {

    override val refreshSessionRequired: Boolean = true

    /**
     * Read from the intent on every access. An intent without the extra makes this throw.
     */
    private val alert: AlertDetailsModel
        get() = intent.getParcelableExtra(EXTRA_ALERT)!!

    override val epic: String
        get() = alert.epic

    /**
     * Keyed by this activity and the epic, the same call that onCreate injects with.
     */
    override fun dealingInjector(): DealingInjector = AlertComponentHolder.forActivity(this, epic)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        AlertComponentHolder.forActivity(this, epic).inject(this)
        title = alert.name
        // After recreation the fragment manager restores both fragments, so adding them again
        // would duplicate them.
        if (savedInstanceState == null) {
            // The form shows once its market's details have loaded, which the status fragment drives
            DealingStatusFragment.show(supportFragmentManager)
            MarketDataAwareWrapperFragment.show(MarketDataAwareScreen.EditAlertScreen(alert), supportFragmentManager, R.id.fragmentContainer)
        }
    }

    companion object {
        private const val EXTRA_ALERT = "alert"

        /**
         * Puts the alert under the key that the alert property reads back.
         */
        fun newIntent(context: Context, alert: AlertDetailsModel): Intent =
            Intent(context, EditAlertActivity::class.java).putExtra(EXTRA_ALERT, alert)
    }
}
