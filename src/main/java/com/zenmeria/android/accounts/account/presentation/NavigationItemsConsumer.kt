/*
 * Forwards each emitted navigation item list unchanged to the view for display.
 */
package com.zenmeria.android.accounts.account.presentation

import io.reactivex.functions.Consumer

internal class NavigationItemsConsumer(private val view: AccountView) : Consumer<List<NavigationItem>> {
    override fun accept(list: List<NavigationItem>) {
        view.displayNavigationItems(list)
    }
}
