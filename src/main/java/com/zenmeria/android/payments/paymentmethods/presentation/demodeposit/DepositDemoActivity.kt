/*
 * Shows DepositDemoFragment alone in its own activity. It is created with closeOnExit, so the
 * fragment's presenter can finish the activity when the top-up is left. The fragment is added only
 * on a first start, and a restored one is found again by TAG.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.demodeposit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.android.payments.R

/**
 * The demo top-up on its own screen; leaving the top-up closes it.
 */
class DepositDemoActivity : BaseActivity() {

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.paymentsContainer, DepositDemoFragment.newInstance(closeOnExit = true), TAG)
                .commit()
        }
    }

    /**
     * The presenter hears of the back press before super finishes the activity. If no fragment has
     * TAG, the safe cast yields null and only the default back handling runs.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag(TAG) as? DepositDemoFragment)?.presenter?.onNavigateBack()
        super.onBackPressed()
    }

    companion object {
        private const val TAG = "deposit_demo"

        fun getIntent(context: Context): Intent = Intent(context, DepositDemoActivity::class.java)

        fun createIntent(context: Context): Intent = getIntent(context)
    }
}
