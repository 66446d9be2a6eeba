/*
 * Keeps one HowToPayUsComponent per fragment inside that fragment's ViewModel, so the component
 * survives configuration changes. forFragment gets the holder, fetches the PaymentMethodComponent
 * of the parent PaymentMethodsContainerFragment, and lets the holder build the child subcomponent
 * from it only on first use. The fragment must be hosted by a PaymentMethodsContainerFragment,
 * because the parent cast throws otherwise.
 */
package com.zenmeria.android.payments.di

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethodsContainerFragment

class HowToPayUsComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: HowToPayUsComponent? = null

    /**
     * Returns the cached component, or builds it through inboxMessageDetailsServiceLocator and
     * caches it; once cached, the argument is ignored.
     */
    private fun resolveComponent(component: PaymentMethodComponent) =
        this.component
            ?: component.inboxMessageDetailsServiceLocator().also { this.component = it }

    companion object {

        fun forFragment(fragment: Fragment): HowToPayUsComponent =
            ViewModelProviders.of(fragment)
                .get(HowToPayUsComponentHolder::class.java)
                .let { holder ->
                    PaymentMethodComponentHolder.forFragment(fragment.parentFragment as PaymentMethodsContainerFragment).let { component ->
                        holder.resolveComponent(
                            component
                        )
                    }

                }

    }

}
