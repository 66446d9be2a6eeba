/*
 * Builds the transfer component from the application's payments parent component, and hands that
 * same instance to every caller that passes the same activity.
 */
package com.zenmeria.android.payments.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * Activity-scoped holder for the transfer component, kept through configuration changes.
 */
class TransferFundsComponentHolder(app: Application) : AndroidViewModel(app) {

    /**
     * Built once, when the view model is created; the cast throws unless the Application
     * implements PaymentsParentApp.
     */
    private val component = (app as PaymentsParentApp).getPaymentsComponent().transferFundsComponent()

    companion object {

        @JvmStatic
        fun getComponent(activity: FragmentActivity): TransferFundsComponent =
            ViewModelProviders.of(activity)
                .get(TransferFundsComponentHolder::class.java)
                .component
    }
}
