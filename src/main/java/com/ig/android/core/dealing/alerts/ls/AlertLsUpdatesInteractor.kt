/*
 * Exposes one shared stream of alert updates for the current dealing account. Each new account
 * info replaces the earlier account's subscription through switchMap, so messages for an old
 * account stop once the account changes. Raw messages pass isUpdateValid before map, which depends
 * on that check, and are then delivered on the app scheduler.
 */
package com.ig.android.core.dealing.alerts.ls

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.alerts.di.AlertsScope
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

@AlertsScope
internal class AlertLsUpdatesInteractor @Inject constructor(
    accountInfoProvider: DealingAccountInfoProvider,
    alertLsUpdatesSubscription: AlertLsUpdatesSubscription,
    alertLsUpdateMapper: AlertLsUpdateMapper
) {

    /**
     * share makes all subscribers use one streamer subscription, opened for the first subscriber
     * and closed when the last one leaves.
     */
    val updates: Flowable<AlertUpdate>

    init {

        /*
        - get account info
        - subscribe to the account's alert updates
        - keep valid updates
        - map update to AlertUpdate.
        */

        updates = accountInfoProvider.observeAccountInfo()
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { accountInfo ->
                alertLsUpdatesSubscription.subscribeToAccount(accountInfo.accountId)
                    .filter(alertLsUpdateMapper::isUpdateValid)
                    .map(alertLsUpdateMapper::map)
            }
            .observeOn(IgAndroidSchedulers.scheduler)
            .share()

    }

}
