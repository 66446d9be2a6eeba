package com.ig.android.core.dealing.deal

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Makes a flag of deal in progress available for other components
 */
class DealInProgressSubjectImpl : DealInProgressSubject {
  /**
   * Starts as false so new observers see "not in progress" before any deal is submitted.
   */
  private val subject = BehaviorSubject.createDefault(false)
  override fun observeInProgress(): Observable<Boolean> {
    // A behaviour subject replays the latest flag to each new subscriber.
    return subject
  }

  override fun markStarted() {
    subject.onNext(true)
  }

  override fun markFinished() {
    subject.onNext(false)
  }
}
