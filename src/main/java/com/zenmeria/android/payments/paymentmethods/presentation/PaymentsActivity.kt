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
 * The payments screen of the bottom navigation: the deposit methods (the account tab's deposit) or
 * the withdrawal methods (its withdraw button) alone, closed once a payment has been made.
 */
class PaymentsActivity : BaseActivity(), ErrorHandlingContainer {

    override val refreshSessionRequired: Boolean = true

    override val errorHandlingComponent: ErrorHandlingComponent
        get() = PaymentsLiveComponentHolder.from(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payments)
        PaymentMethodsContainerFragment.showIn(supportFragmentManager, R.id.paymentsContainer,
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD) as PaymentMethod, true)
    }

    companion object {
        private const val EXTRA_PAYMENT_METHOD = "payment_method_extra"

        /** The withdrawal methods, as the account tab's withdraw button opens them. */
        fun getIntent(context: Context): Intent =
            Intent(context, PaymentsActivity::class.java).putExtra(EXTRA_PAYMENT_METHOD, PaymentMethod.WITHDRAWAL)

        /** The deposit methods, as the deposit intent opens them. */
        fun createIntent(context: Context): Intent =
            Intent(context, PaymentsActivity::class.java).putExtra(EXTRA_PAYMENT_METHOD, PaymentMethod.DEPOSIT)
    }
}
