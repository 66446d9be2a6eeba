/*
 * Opens the transfer screen by placing TransferFundsFragment in the shared payments container. It
 * does so only on a first start, because after a recreation the fragment manager already holds the
 * restored fragment.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.android.payments.R

/**
 * Moves funds between two accounts of the client.
 */
class TransferFundsActivity : BaseActivity() {

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments)
        if (savedInstanceState == null) {
            TransferFundsFragment.addToContainer(supportFragmentManager, R.id.paymentsContainer)
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, TransferFundsActivity::class.java)
    }
}
