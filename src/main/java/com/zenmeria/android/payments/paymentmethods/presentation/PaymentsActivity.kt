package com.zenmeria.android.payments.paymentmethods.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder

/**
 * The add-funds screen of the bottom navigation: the deposit methods alone, closed once a deposit
 * has been made.
 */
class PaymentsActivity : BaseActivity(), ErrorHandlingContainer {

    override val refreshSessionRequired: Boolean = true

    override val errorHandlingComponent: ErrorHandlingComponent
        get() = PaymentsLiveComponentHolder.from(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments)
        PaymentMethodsContainerFragment.showIn(supportFragmentManager, R.id.paymentsContainer, PaymentMethod.DEPOSIT, true)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, PaymentsActivity::class.java)

        fun createIntent(context: Context): Intent = getIntent(context)
    }
}
