/*
 * Turns the two user requests into Action values on one application-wide subject, which
 * InAppUpdatesInteractor filters: INSTALL leads to a reset, UPDATE to a fresh update-info query.
 */
package com.ig.android.core.app.updateapp

import com.ig.android.core.base.ApplicationScope
import com.zenmeria.android.accounts.updateapp.InAppUpdateActions

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

@ApplicationScope
class InAppUpdateActionsImpl @Inject constructor() : InAppUpdateActions {

    /**
     * A PublishSubject, so a request sent before anyone subscribes is lost.
     */
    val actionSubject = PublishSubject.create<Action>()

    /**
     * Installs the downloaded update, which ends the offer.
     */
    override fun installUpdate() {
        actionSubject.onNext(Action.INSTALL)
    }

    override fun startUpdate() {
        actionSubject.onNext(Action.UPDATE)
    }
}
