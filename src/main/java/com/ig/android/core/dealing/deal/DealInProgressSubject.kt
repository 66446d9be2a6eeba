/*
 * Exposes a deal-in-progress flag that callers can observe and switch on or off.
 */
package com.ig.android.core.dealing.deal

import io.reactivex.Observable

interface DealInProgressSubject {
  fun observeInProgress(): Observable<Boolean>
  fun markStarted()
  fun markFinished()
}
