/*
 * Holds one application-wide stream of the KID landing-page URL for the current account. Nothing
 * flows until subscribeToAccountChanges is called; each account-info emission then yields a
 * fetched URL or an empty string, which is pushed into the subject that observeUrl exposes.
 */
package com.ig.android.core.dealing.marketinfo.kid.network.interactor

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.dealing.DealingAccountInfo
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.marketinfo.kid.network.gateway.KeyInformationDocumentsRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@ApplicationScope
class KeyInformationDocumentsInteractor @Inject constructor(
        private val dealingAccountInfoProvider: DealingAccountInfoProvider,
        private val repository: KeyInformationDocumentsRepository
) {

    /**
     * Starts as an empty string, so observers see "" until a URL arrives; empty also marks an
     * ineligible account.
     */
    private val subject = BehaviorSubject.createDefault("")

    private fun isEligible(dealingAccountInfo: DealingAccountInfo): Boolean {
        return dealingAccountInfo.keyInformationDocumentsEnabled && !dealingAccountInfo.demoClient
    }

    fun subscribeToAccountChanges(): Disposable {
        // switchMapSingle drops an in-flight lookup when newer account info arrives, so a stale
        // URL cannot overwrite the current one.
        return dealingAccountInfoProvider.observeAccountInfo()
                .switchMapSingle { info ->
                    if (isEligible(info)) {
                        repository.getLandingPageUrl(info.accountId)
                                // Falls back to the generic page when the lookup fails
                                .onErrorReturn { "https://trading.example/kid" }
                    } else {
                        Single.just("")
                    }
                }
                .subscribe { subject.onNext(it) }
    }

    fun observeUrl(): Observable<String> = subject
}
