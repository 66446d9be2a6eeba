package com.ig.android.core.dealing.tracking

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Keeps track of deal references: every reference emitted by a tracked Single
 * is forwarded to the subject, and the first one can be awaited.
 */
class DealReferenceTracker {

    /**
     * A PublishSubject keeps no history, so a reference emitted before firstDealReference() is
     * subscribed is lost to that subscriber.
     */
    private val dealReferenceSubject = PublishSubject.create<String>()

    /**
     * Errors if the subject completes first; the shown code never completes it, so this waits
     * until a reference arrives.
     */
    fun firstDealReference(): Single<String> = dealReferenceSubject.firstOrError()

    fun trackDealReference(dealReferenceSingle: Single<String>): Single<String> =
        dealReferenceSingle.doOnSuccess { dealReferenceSubject.onNext(it) }

}
