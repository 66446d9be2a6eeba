/*
 * Keeps one PaymentsLiveComponent per activity in an activity-scoped ViewModel, so that activity's
 * fragments share it across configuration changes.
 */
package com.zenmeria.android.payments.di

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

import kotlin.jvm.JvmStatic

class PaymentsLiveComponentHolder(app: Application) : AndroidViewModel(app) {

    /**
     * Built eagerly with the ViewModel; the Application must implement PaymentsParentApp or the
     * cast throws.
     */
    private val component = (app as PaymentsParentApp).getPaymentsComponent().paymentsLiveComponent()

    companion object {

        @JvmStatic
        fun from(activity: FragmentActivity) =
            ViewModelProviders.of(activity)
                .get(PaymentsLiveComponentHolder::class.java)
                .let { holder ->
                    holder.component
                }
    }
}
