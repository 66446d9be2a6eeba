/*
 * Rx Action whose run does nothing, for ignoring completion signals.
 */
package com.ig.android.core.app.interactor

import io.reactivex.functions.Action

internal object EmptyAction : Action {
    override fun run() {

    }
}
