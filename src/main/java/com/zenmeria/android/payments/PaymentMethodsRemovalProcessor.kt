/*
 * Relays payment items for pending and for confirmed removal through two independent
 * PublishSubjects, with one instance per payment-method scope.
 */
package com.zenmeria.android.payments

import com.zenmeria.android.payments.di.PaymentMethodScope

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

@PaymentMethodScope
class PaymentMethodsRemovalProcessor @Inject constructor() {
    /**
     * A PublishSubject replays nothing, so only subscribers present at onNext receive an item.
     * Subscribe before adding.
     */
    private val confirmedRemovalsSubject = PublishSubject.create<RemovablePaymentItem>()
    private val pendingRemovalsSubject = PublishSubject.create<RemovablePaymentItem>()

    /**
     * The subject is exposed as an Observable, so callers cannot push items and must use the add
     * methods.
     */
    fun getPendingRemovals() : Observable<RemovablePaymentItem> = pendingRemovalsSubject

    fun addPendingRemoval(item: RemovablePaymentItem) {
        pendingRemovalsSubject.onNext(item)
    }
    fun getConfirmedRemovals() : Observable<RemovablePaymentItem> = confirmedRemovalsSubject

    fun addConfirmedRemoval(item: RemovablePaymentItem) {
        confirmedRemovalsSubject.onNext(item)
    }
}
