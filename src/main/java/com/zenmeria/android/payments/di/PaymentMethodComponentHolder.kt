/*
 * Keeps one PaymentMethodComponent per PaymentMethodsContainerFragment in that fragment's
 * ViewModel, so child fragments resolving through the container share it across configuration
 * changes. The parent PaymentsLiveComponent comes from the hosting activity's
 * PaymentsLiveComponentHolder.
 */
package com.zenmeria.android.payments.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment

class PaymentMethodComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: PaymentMethodComponent? = null

    /**
     * Builds the component from the live component only on the first call; later calls return the
     * cached one and ignore the argument.
     */
    private fun resolveComponent(component: PaymentsLiveComponent) =
        this.component?: component.inboxMessageListServiceLocator().also { this.component = it }

    companion object {

        fun forFragment(fragment: PaymentMethodsContainerFragment): PaymentMethodComponent =
            ViewModelProviders.of(fragment)
                .get(PaymentMethodComponentHolder::class.java)
                .let { holder ->
                    holder.resolveComponent(
                        PaymentsLiveComponentHolder.from(fragment.requireActivity())
                    )
                }

    }

}
