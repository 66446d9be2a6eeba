/*
 * Drives a PremiumView for Options accounts only. attachView stores the view and, for that account
 * type, reveals it and subscribes to the position value and direction streams. detachView clears
 * those subscriptions and drops the view. show and hide feed a subject that the position value
 * stream is switched on.
 */
package com.ig.android.core.dealing.widget

import com.ig.android.core.base.AccountType
import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.AbsolutePositionValueProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class PremiumPresenter @Inject constructor(
		private val absolutePositionValueProvider: AbsolutePositionValueProvider,
		private val accountInfoProvider: DealingAccountInfoProvider,
		private val directionChanges: Observable<DealDirection>) {
	
	private var view: PremiumView? = null
	/**
	 * A BehaviorSubject replays the latest visibility, so a position stream bound after show or
	 * hide still sees the current state.
	 */
	private val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
	
	private val disposables = CompositeDisposable()
	
	private fun bindStreams() {
		absolutePositionValueProvider.positionValue
				.switchOnLifecycle(visibilitySubject)
				.subscribe { view?.setPremium(it) }
				.addTo(disposables)
		
		directionChanges.subscribe {
			view?.setPremiumLabel(when (it) {
				// Only SELL gets the received wording; every other direction uses the plain
				// premium label.
				DealDirection.SELL -> R.string.premium_received
				else -> R.string.premium
			})
		}.addTo(disposables)
	}
	
	fun detachView() {
		disposables.clear()
		this.view = null
	}
	
	fun attachView(view: PremiumView) {
		this.view = view
		if (accountInfoProvider.accountType == AccountType.Options) {
			view.show()
			bindStreams()
		}
	}
	
	fun hide() = visibilitySubject.onNext(false)
	
	fun show() = visibilitySubject.onNext(true)
}
