/*
 * Contract for presenters that push prices for one button direction into a PriceView until
 * disposed.
 */
package com.ig.android.core.dealing.widget.button

interface PricePresenter {

  fun subscribe(view: PriceView, buttonDirection: ButtonDirection)
  fun dispose()
}
