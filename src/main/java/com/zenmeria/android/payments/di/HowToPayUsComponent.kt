/*
 * Dagger subcomponent, built from HowToPayUsModule and bound to HowToPayUsScope, that injects a
 * HowToPayUsFragment.
 */
package com.zenmeria.android.payments.di

import com.zenmeria.android.payments.bank.deposit.presentation.HowToPayUsFragment
import dagger.Subcomponent

@Subcomponent(modules = [HowToPayUsModule::class])
@HowToPayUsScope
interface HowToPayUsComponent {

    fun inject(target: HowToPayUsFragment)

}
