/*
 * Drives the available-to-withdraw row. Only for an Options account does attaching reveal the view
 * and subscribe to the amount stream, formatting each amount in the account's currency. A new
 * currency code restarts the inner stream through switchMap, and switchOnLifecycle ties delivery
 * to the visibility values pushed by show and hide. The subscription lasts from attachView to
 * detachView.
 */
package com.ig.android.core.dealing.widget

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.formatCurrency
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.di.AvailableToWithdrawStream
import io.reactivex.Flowable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import java.text.DecimalFormat
import javax.inject.Inject
import timber.log.Timber

class AvailableToWithdrawPresenter @Inject constructor(private val accountInfoProvider: DealingAccountInfoProvider,
                                                       @AvailableToWithdrawStream private val availableToWithdrawStream: Flowable<String>,
                                                       private val currencyFormat: DecimalFormat) {

    private var view: AvailableToWithdrawView? = null
    /**
     * As a BehaviorSubject this replays the latest show or hide to each new subscriber, so a show
     * sent before binding is not lost.
     */
    private val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * This starts as an already disposed handle so the field is never null, even when attachView
     * never binds.
     */
    private var disposable = Disposables.disposed()

    fun attachView(view: AvailableToWithdrawView) {
        this.view = view

        // Any other account type leaves the view hidden and subscribes to nothing.
        if (accountInfoProvider.accountType == AccountType.Options) {
            view.showView()
            bindAvailableToWithdraw()
        }
    }

    fun detachView() {
        disposable = RxUtils.disposeSafely(disposable)
        view = null
    }

    fun hide() {
        visibilitySubject.onNext(false)
    }

    fun show() {
        visibilitySubject.onNext(true)
    }

    private fun bindAvailableToWithdraw() {
        disposable = accountInfoProvider
                .observeAccountInfo()
                .map { accountInfo -> accountInfo.currencyIsoCode }
                .distinctUntilChanged()
                .switchMap { currencyIsoCode ->
                    availableToWithdrawStream
                            .toObservable()
                            .map { currencyFormat.formatCurrency(currencyIsoCode, it) }
                }
                .switchOnLifecycle(visibilitySubject)
                .subscribe({ availableToWithdraw -> view?.setAvailableToWithdraw(availableToWithdraw) }, { Timber.e(it) })
    }
}
