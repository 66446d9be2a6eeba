/*
 * Dagger subcomponent in AccountsScope, so bindings with that scope, such as
 * OrderSummaryPreferenceInteractor, are shared within one instance. It takes bindings from
 * AccountsModule, includes ErrorHandlingComponent, injects the listed activity and fragments, and
 * creates AccountsActivityComponent children.
 */
package com.zenmeria.android.accounts.di

import dagger.Subcomponent
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.zenmeria.android.accounts.account.presentation.AccountBalancesFragment
import com.zenmeria.android.accounts.account.presentation.AccountFragment
import com.zenmeria.android.accounts.account.presentation.SetInitialScreenBottomSheetFragment
import com.zenmeria.android.accounts.addaccount.presentation.AddableAccountsActivity
import com.zenmeria.android.accounts.dashboard.presentation.BalanceDashboardFragment

@AccountsScope
@Subcomponent(modules = [AccountsModule::class])
interface AccountsComponent : ErrorHandlingComponent

{
    // Each call builds a new child for the given module, and the child can use this component's
    // bindings, including scoped ones.
    fun activityComponent(accountsActivityModule: AccountsActivityModule): AccountsActivityComponent
    fun injectAddableAccountsActivity(addableAccountsActivity: AddableAccountsActivity)
    fun injectAccountFragment(accountFragment: AccountFragment)
    fun injectAccountBalancesFragment(accountBalancesFragment: AccountBalancesFragment)
    fun injectSetInitialScreenBottomSheetFragment(
        initialScreenBottomSheetFragment: SetInitialScreenBottomSheetFragment
    )
    fun injectBalanceDashboardFragment(balanceDashboardFragment: BalanceDashboardFragment)
}
