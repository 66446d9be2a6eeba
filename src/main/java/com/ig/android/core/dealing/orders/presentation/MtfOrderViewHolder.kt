/*
 * Base for order rows whose subscriptions run only while attached: onAttach starts work held in
 * disposables and onDetach stops it.
 */
package com.ig.android.core.dealing.orders.presentation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable

abstract class MtfOrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    protected val disposables = CompositeDisposable()

    abstract fun onAttach()
    abstract fun onDetach()

}
