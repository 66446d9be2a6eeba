package com.zenmeria.android.payments.di

import com.zenmeria.android.payments.bank.deposit.presentation.HowToPayUsFragment

/**
 * Subcomponent under PaymentMethodComponent; bindings in HowToPayUsScope live as long as it.
 */
@HowToPayUsScope
interface HowToPayUsComponent {

    fun inject(target: HowToPayUsFragment)

}
