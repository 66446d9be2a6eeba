/*
 * Parent graph that creates AccountsComponent for AccountsComponentHolder.
 */
package com.zenmeria.android.accounts.di

interface AccountsParentComponent {
    fun accountsComponent(): AccountsComponent
}
