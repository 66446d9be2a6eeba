/*
 * Feeds the formatted maximum risk into a MaximumRiskView. attach stores the view. Options
 * accounts get GONE and no subscription. Other accounts start INVISIBLE and subscribe to the risk
 * stream, switched on the show and hide subject. A present value sets the text and makes the view
 * VISIBLE; an empty Optional makes it INVISIBLE. unbind disposes the subscription and drops the
 * view.
 */
package com.ig.android.core.dealing.widget

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.AmountWithCurrencyFormatter
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.di.PositionValueStream
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Presenter for updating [MaximumRiskView].
 * Allows to update [MaximumRiskView] ONLY when it's visible.
 * For [AccountType.Options] sets [android.view.View.GONE] visibility.
 */
class MaximumRiskPresenter @Inject constructor(
    @PositionValueStream private val maximumRiskStream: Flowable<Optional<MultipleCurrencyAmount>>,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val formatter: AmountWithCurrencyFormatter) {

    private var view: MaximumRiskView? = null
    /**
     * BehaviorSubject replays the latest show or hide value to new subscribers, so a subscription
     * made after show still sees it.
     */
    private val visibilitySubject = BehaviorSubject.create<Boolean>()
    private var subscription: Disposable = Disposables.disposed()

    fun unbind() {
        subscription = RxUtils.disposeSafely(subscription)
        // Dropping the view reference stops the presenter from holding a detached layout.
        view = null
    }

    fun attach(view: MaximumRiskView) {
        this.view = view

        if (accountInfoProvider.accountType == AccountType.Options) {
            view.setRiskVisibility(android.view.View.GONE)
        } else {
            // INVISIBLE keeps the layout's space until the first value arrives, unlike GONE.
            view.setRiskVisibility(android.view.View.INVISIBLE)
            bindMaximumRisk()
        }
    }

    fun hide() = visibilitySubject.onNext(false)

    fun show() = visibilitySubject.onNext(true)

    /**
     * Does nothing when no view is attached; attach sets the view before calling this.
     */
    private fun bindMaximumRisk() = view?.let { view ->
        subscription = maximumRiskStream.switchOnLifecycle(visibilitySubject)
            .subscribe { optional ->

                val value = optional.orNull()
                if (value != null) {
                    view.setMaximumRisk(formatter.formatMultipleAmount(value))
                    view.setRiskVisibility(android.view.View.VISIBLE)
                } else {
                    view.setRiskVisibility(android.view.View.INVISIBLE)
                }
            }
    }
}
