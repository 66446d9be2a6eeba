/*
 * Binds one navigation row. It resets the badge, sets the title, icon and title colour, and for
 * the inbox row keeps the badge in step with the unread count. Row clicks go to the supplied
 * callback. Every bind adds subscriptions to one shared composite that only dispose() clears.
 */
package com.zenmeria.android.accounts.account.presentation

import com.ig.android.core.inbox.InboxInteractor
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class AccountItemPresenter @Inject constructor(
    private val inboxInteractor: InboxInteractor,
    private val stringResolver: StringResolver
) {

    private val disposables = CompositeDisposable()

    fun dispose() {
        disposables.clear()
    }

    fun bind(view: AccountItemView, item: NavigationItem, onItemClicked: (NavigationItem) -> Unit) {
        // The badge is hidden first so a reused row that is not the inbox shows no stale badge.
        view.setBadgeVisible(false)
        view.setTitle(item.title(stringResolver))
        view.setIcon(item.iconId)

        if (item == NavigationItem.INBOX) {
            inboxInteractor.observeInboxInfo()
                .subscribe { inboxInfo ->
                    view.setBadgeVisible(inboxInfo.unreadMessageCount > 0)

                    // With a count of 3 the badge is shown with "3". With a count of 0 it is
                    // hidden and its text is left as it was.
                    if (inboxInfo.unreadMessageCount > 0) {
                        view.setBadgeText(inboxInfo.unreadMessageCount.toString())
                    }
                }
                .addTo(disposables)
        }

        when (item) {
            // App update and install rows get the accent title colour; every other item gets the
            // primary one.
            NavigationItem.UPDATE_APP,
            NavigationItem.INSTALL_APP -> view.setAccentTitleColor()
            else -> view.setPrimaryTitleColor()
        }

        view.clicks()
            .subscribe { onItemClicked(item) }
            .addTo(disposables)
    }
}
