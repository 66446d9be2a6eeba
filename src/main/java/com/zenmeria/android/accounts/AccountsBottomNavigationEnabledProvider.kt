package com.zenmeria.android.accounts

/**
 * AccountsBottomNavigationEnabledProvider provides UI configuration about whether or not this module
 * should operate with bottom navigation enabled or not.
 */
interface AccountsBottomNavigationEnabledProvider {
    /**
     * Indicates whether or not the navigation bar is, or should be enabled or not.
     */
    fun isBottomNavigationEnabled(): Boolean
}
