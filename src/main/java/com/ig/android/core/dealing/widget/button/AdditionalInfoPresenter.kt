package com.ig.android.core.dealing.widget.button

interface AdditionalInfoPresenter {
    fun start(view: AdditionalInfoView, direction: ButtonDirection)
    fun stop()
}
