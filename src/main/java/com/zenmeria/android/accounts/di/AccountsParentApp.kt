/*
 * The Application implements this so AccountsComponentHolder can reach the parent component.
 */
package com.zenmeria.android.accounts.di

interface AccountsParentApp {
    fun parentComponent(): AccountsParentComponent
}
