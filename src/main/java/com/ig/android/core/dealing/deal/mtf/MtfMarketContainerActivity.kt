/*
 * Shows an MTF market's rates above either its details or the turbos list of a direction, read
 * from the intent's epic, name and optional direction. The TurbosComponent built lazily for the
 * epic injects MtfMarketPresenter and serves dealing injection for the fragments. Fragments are
 * added only on first creation, since the fragment manager restores them after. From the details,
 * navigateToTurbos swaps in a turbos list that back undoes.
 */
package com.ig.android.core.dealing.deal.mtf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.mtf.details.MtfMarketDetailsFragment
import com.ig.android.core.dealing.deal.mtf.details.TurbosNavigator
import com.ig.android.core.dealing.deal.mtf.di.TurbosComponent
import com.ig.android.core.dealing.deal.mtf.di.TurbosComponentHolder
import com.ig.android.core.dealing.deal.mtf.rates.MtfRatesFragment
import com.ig.android.core.dealing.deal.mtf.turbos.MtfTurbosFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.DealingInjector
import javax.inject.Inject

/**
 * An MTF market: its rates, its details with the long and short turbo buttons, and the turbos
 * list of a direction. Opened with a direction, it shows that list at once.
 */
class MtfMarketContainerActivity : BaseActivity(), DealingComponentContainer, DealingDataContainer,
        TurbosNavigator, MtfMarketView {

    override val refreshSessionRequired: Boolean = true

    @Inject
    lateinit var presenter: MtfMarketPresenter

    /**
     * Both extras are set by getIntent; a missing one throws.
     */
    override val epic: String get() = intent.getStringExtra(KEY_EPIC)!!
    override val instrumentName: String get() = intent.getStringExtra(KEY_NAME)!!

    /**
     * Lazy because the intent and epic are not readable before onCreate.
     */
    private val component: TurbosComponent by lazy { TurbosComponentHolder.forActivity(this, epic) }

    override fun dealingInjector(): DealingInjector = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mtf_market_container)
        // Injection before attach, as presenter is lateinit.
        component.inject(this)
        findViewById<TextView>(R.id.marketName).text = instrumentName
        if (savedInstanceState == null) {
            MtfRatesFragment.show(supportFragmentManager, R.id.ratesContainer)
            // Only the direction overload of getIntent sets this extra; without it the details
            // show.
            val direction = intent.getSerializableExtra(KEY_DIRECTION) as TurbosDirection?
            if (direction != null) {
                // Opened with a direction, the list is the first content with no back stack entry,
                // so back leaves the activity.
                MtfTurbosFragment.show(supportFragmentManager, direction, epic, R.id.contentContainer)
            } else {
                MtfMarketDetailsFragment.addToContainer(supportFragmentManager, R.id.contentContainer)
            }
        }
        // Attached after the fragments are set up, on every creation.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun navigateToTurbos(turbosDirection: TurbosDirection) {
        // The back stack entry lets back return to the details.
        supportFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, MtfTurbosFragment.newInstance(turbosDirection, epic))
                .addToBackStack(null)
                .commit()
    }

    override fun showProgress(show: Boolean) {
        findViewById<View>(R.id.progressBar).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(show: Boolean) {
        findViewById<View>(R.id.errorText).visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val KEY_EPIC = "epic"
        private const val KEY_NAME = "name"
        /**
         * Kept apart from the details keys so both getIntent forms share KEY_EPIC and KEY_NAME.
         */
        private const val KEY_DIRECTION = "turbos_direction"

        /** The turbos of a reference market in one direction. */
        fun getIntent(context: Context, referenceEpic: String, marketName: String, turbosDirection: TurbosDirection): Intent =
                getIntent(context, referenceEpic, marketName).putExtra(KEY_DIRECTION, turbosDirection)

        /** An MTF market with its rates and details. */
        fun getIntent(context: Context, instrumentEpic: String, underlyingName: String): Intent =
                Intent(context, MtfMarketContainerActivity::class.java)
                        .putExtra(KEY_EPIC, instrumentEpic)
                        .putExtra(KEY_NAME, underlyingName)
    }
}
