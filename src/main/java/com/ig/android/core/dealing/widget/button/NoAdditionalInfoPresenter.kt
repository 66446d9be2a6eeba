package com.ig.android.core.dealing.widget.button

/**
 * Do-nothing AdditionalInfoPresenter: binding leaves the view untouched, and dispose releases
 * nothing.
 */
object NoAdditionalInfoPresenter : AdditionalInfoPresenter {

  override fun bindView(view: AdditionalInfoView, buttonDirection: ButtonDirection) {
    // NOP
  }

  override fun dispose() {
    // NOP
  }
}
