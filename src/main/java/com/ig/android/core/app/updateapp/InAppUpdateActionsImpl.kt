package com.ig.android.core.app.updateapp

import com.ig.android.core.base.ApplicationScope
import com.zenmeria.android.accounts.updateapp.InAppUpdateActions

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

@ApplicationScope
class InAppUpdateActionsImpl @Inject constructor() : InAppUpdateActions {

    /**
     * Hot subject: actions sent before anyone subscribes are lost.
     */
    val actionSubject = PublishSubject.t<Action>()

    override fun installUpdate() {
        actionSubject.onNext(Action.INSTALL)
    }

    override fun requestUpdate() {
        actionSubject.onNext(Action.UPDATE)
    }
}
