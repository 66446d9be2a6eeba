/*
 * The dialog's presenter receives the view and order data, then its lifecycle and click events.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

interface OrderPreviewPresenter {
    fun attachView(view: OrderPreviewView, data: Data)
    fun onResume()
    fun onSubmitClicked()
    fun onCloseClicked()
    fun onPause()
    fun onStop()
}
