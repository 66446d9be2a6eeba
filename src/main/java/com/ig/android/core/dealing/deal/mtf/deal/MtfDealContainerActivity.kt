/*
 * Hosts the MTF deal screen and reads from its intent whether it creates an order or edits a
 * working order. The presence of a deal id decides the rest: which component builds the injector,
 * which tracking call is made and which screen the parent fragment opens. The injector is built
 * lazily on first use, so the intent must already hold the epic when onCreate injects.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.DealingInjector
import com.ig.android.core.dealing.di.MtfDealInjector
import com.ig.android.core.dealing.di.markets.MtfCreateOrderComponentHolder
import com.ig.android.core.dealing.di.orders.MtfOrderComponentHolder
import com.ig.android.core.dealing.tracker.DealingTracker
import javax.inject.Inject

/**
 * The MTF deal screen: a new order on an instrument, or the working order the intent names.
 */
class MtfDealContainerActivity : BaseActivity(), DealingComponentContainer, DealingDataContainer {

    override val refreshSessionRequired: Boolean = true

    @Inject
    lateinit var tracker: DealingTracker

    /**
     * Throws when the extra is absent; both getIntent factories set the epic and the name, so an
     * intent built any other way must set them too.
     */
    override val epic: String get() = intent.getStringExtra(KEY_EPIC)!!
    override val instrumentName: String get() = intent.getStringExtra(KEY_NAME)!!
    /**
     * Null for a new order; only the working order factory sets it.
     */
    override val dealId: String? get() = intent.getStringExtra(KEY_DEAL_ID)

    private val injector: MtfDealInjector by lazy {
        // With a deal id, the order component for that order is used; otherwise the create order
        // component for the epic is used.
        dealId?.let { MtfOrderComponentHolder.getComponent(this, epic, it) }
                ?: MtfCreateOrderComponentHolder.forActivity(this, epic)
    }

    override fun dealingInjector(): DealingInjector = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The deal screen's fragment brings its own toolbar as the action bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_mtf_deal_container)
        injector.injectMtfDealContainerActivity(this)
        // Runs only on a fresh start: after recreation the fragment manager restores the fragment,
        // and adding it again would stack a second one and track the visit twice.
        if (savedInstanceState == null) {
            val screen = if (dealId == null) MtfDealScreen.CREATE_ORDER_SCREEN else MtfDealScreen.ORDER_SCREEN
            if (dealId == null) tracker.trackCreateOrder() else tracker.trackEditOrder()
            supportFragmentManager.beginTransaction()
                    .add(R.id.mtfDealContainer, MtfDealParentFragment.newInstance(screen,
                            intent.getBooleanExtra(KEY_FLAGGED, false)))
                    .commit()
        }
    }

    companion object {
        private const val KEY_EPIC = "instrument_epic"
        private const val KEY_NAME = "underlying_name"
        private const val KEY_DEAL_ID = "deal_id"
        /**
         * The flag defaults to false when it is absent, as it is in the working order intent.
         */
        private const val KEY_FLAGGED = "flagged"

        /** The working order with the deal id. */
        fun getIntent(context: Context, underlyingName: String, instrumentEpic: String, dealId: String): Intent =
                Intent(context, MtfDealContainerActivity::class.java)
                        .putExtra(KEY_EPIC, instrumentEpic)
                        .putExtra(KEY_NAME, underlyingName)
                        .putExtra(KEY_DEAL_ID, dealId)

        /** A new order; flagged when it is opened from the positions. */
        fun getIntent(context: Context, instrumentEpic: String, underlyingName: String, isFlagged: Boolean): Intent =
                Intent(context, MtfDealContainerActivity::class.java)
                        .putExtra(KEY_EPIC, instrumentEpic)
                        .putExtra(KEY_NAME, underlyingName)
                        .putExtra(KEY_FLAGGED, isFlagged)
    }
}
