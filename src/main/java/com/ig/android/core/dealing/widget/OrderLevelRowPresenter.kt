/*
 * Supplies a row's decimal-place limit. attach subscribes to the injected Single on
 * IgAndroidSchedulers.scheduler and passes the emitted count to the row, and detach disposes that
 * subscription.
 */
package com.ig.android.core.dealing.widget

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.di.DecimalPlacesFactor
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class OrderLevelRowPresenter @Inject constructor(@param:DecimalPlacesFactor
	private val decimalPlacesFactor: Single<Int>) {
	
	/**
	 * Starts already disposed, so a detach before any attach has no live subscription to dispose.
	 */
	private var disposable: Disposable = Disposables.disposed()
	
	fun detach() {
		disposable = RxUtils.disposeSafely(disposable)
	}
	
	fun attach(orderRow: OrderLevelRowLayout) {
		disposable = decimalPlacesFactor
				.subscribeOn(IgAndroidSchedulers.scheduler)
				.subscribe { decimalPlaces -> orderRow.setOrderLevelMaxDecimalPlaces(decimalPlaces) }
	}
}
