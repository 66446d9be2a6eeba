/*
 * Hosts ManualBankTransferFragment in the shared payments layout for a SIPP account. The fragment
 * is added only on a first start, since the fragment manager restores it after a recreation.
 * refreshSessionRequired is set to true, as on the other payments screens.
 */
package com.zenmeria.android.payments.sipp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.bank.deposit.presentation.ManualBankTransferFragment
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder

/**
 * Payments of a pension (SIPP) account, which take no card or PayPal money: the bank transfer
 * details to pay into the account.
 */
class SippAccountPaymentsActivity : BaseActivity(), ErrorHandlingContainer {

    override val refreshSessionRequired: Boolean = true

    /**
     * Errors go to the live payments component, the same holder the payments tab screen uses.
     */
    override val errorHandlingComponent: ErrorHandlingComponent
        get() = PaymentsLiveComponentHolder.from(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments)
        if (savedInstanceState == null) {
            ManualBankTransferFragment.show(supportFragmentManager, R.id.paymentsContainer)
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SippAccountPaymentsActivity::class.java)
    }
}
