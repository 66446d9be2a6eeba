/*
 * Exposes the inbox interactor's initialisation through injection and returns its Disposable, so
 * the caller owns the subscription.
 */
package com.ig.android.core.app.inbox

import com.ig.legacy.inbox.InboxInteractorImpl
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class InboxInitialiser @Inject constructor(private val inboxInteractor: InboxInteractorImpl) {

    fun initialise(): Disposable = inboxInteractor.initialise()
}
