package com.ig.android.core.session.presentation

import android.content.Context
import javax.inject.Inject

/**
 * The choice between a demo and a live account; each leads to its own sign-up.
 */
class CreateDemoOrLiveAccountPresenter @Inject constructor(
    private val navigator: SessionNavigator
) {
    fun onDemoAccountSelected(context: Context) = navigator.openDemoSignUp(context)

    fun onLiveAccountSelected(context: Context) = navigator.openSignUp(context)
}
