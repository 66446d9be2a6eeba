/*
 * Navigation hook that opens the new-deal screen; implementations decide how.
 */
package com.ig.android.core.dealing

interface NewDealScreenNavigator {
    fun openNewDealScreen()
}
