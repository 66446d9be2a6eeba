/*
 * Hosts the payments screen and lets PaymentsTabsPresenter decide what it shows. onCreate injects
 * the presenter and attaches it with the launch link and a first-start flag, and the presenter
 * then calls back showPaymentTabs, showDemoDeposit, selectTab or close. A link that arrives while
 * the activity is already open goes through onNewIntent to the presenter's onDeepLink. The pager
 * builds one PaymentMethodsContainerFragment per entry of TABS, so TABS sets both the tab order
 * and the index selectTab moves to. The presenter keeps this activity as its view until onDestroy
 * detaches it.
 */
package com.zenmeria.android.payments.paymentmethods.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import com.zenmeria.android.payments.paymentmethods.presentation.demodeposit.DepositDemoFragment
import javax.inject.Inject

/**
 * The payments screen: deposit and withdrawal methods in two tabs. It is also where PayPal sends
 * the client back after a PayPal deposit.
 */
class PaymentsTabsActivity : BaseActivity(), PaymentsTabsView, ErrorHandlingContainer {

    @Inject
    lateinit var presenter: PaymentsTabsPresenter

    override val refreshSessionRequired: Boolean = true

    override val errorHandlingComponent: ErrorHandlingComponent
        get() = PaymentsLiveComponentHolder.from(this)

    /**
     * Looked up on every read, so it works only after setContentView in onCreate.
     */
    private val viewPager: ViewPager
        get() = findViewById(R.id.paymentsViewPager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments_tabs)
        PaymentsLiveComponentHolder.from(this).inject(this)
        // savedInstanceState is null only on a first start. After a recreation the presenter skips
        // its close branch and shows the tabs. If the launch link has the PayPal host, it then
        // selects the deposit tab and posts the link through onDeepLink.
        presenter.attach(this, intent?.data, savedInstanceState == null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.data?.let { presenter.onDeepLink(it) }
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showPaymentTabs() {
        // The adapter is set before setupWithViewPager, so the TabLayout takes its tabs and titles
        // from getPageTitle.
        viewPager.adapter = PaymentsTabsAdapter(supportFragmentManager)
        findViewById<TabLayout>(R.id.paymentsTabs).setupWithViewPager(viewPager)
    }

    override fun showDemoDeposit() {
        findViewById<TabLayout>(R.id.paymentsTabs).visibility = android.view.View.GONE
        // The tag check stops a recreated activity, whose fragment manager restores the demo
        // fragment, from adding a second one.
        if (supportFragmentManager.findFragmentByTag(DEMO_DEPOSIT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.paymentsContent, DepositDemoFragment.newInstance(), DEMO_DEPOSIT_TAG)
                .commit()
        }
    }

    override fun selectTab(paymentMethod: PaymentMethod) {
        // With the current TABS, DEPOSIT maps to page 0 and WITHDRAWAL to page 1.
        viewPager.currentItem = TABS.indexOf(paymentMethod)
    }

    override fun close() = finish()

    private inner class PaymentsTabsAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

        override fun getCount(): Int = TABS.size

        override fun getItem(position: Int): Fragment =
            PaymentMethodsContainerFragment.newInstance(TABS[position], false)

        // Any method other than DEPOSIT gets the withdrawal title.
        override fun getPageTitle(position: Int): CharSequence = getString(
            if (TABS[position] == PaymentMethod.DEPOSIT) R.string.payments_deposit else R.string.payments_withdraw)
    }

    companion object {
        private const val DEMO_DEPOSIT_TAG = "demo_deposit"
        /**
         * This order is both the pager's tab order and the index selectTab uses.
         */
        private val TABS = listOf(PaymentMethod.DEPOSIT, PaymentMethod.WITHDRAWAL)

        fun getIntent(context: Context): Intent = Intent(context, PaymentsTabsActivity::class.java)

        fun createIntent(context: Context): Intent = getIntent(context)
    }
}
