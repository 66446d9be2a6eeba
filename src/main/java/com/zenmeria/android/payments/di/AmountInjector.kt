/*
 * Lets a component inject dependencies into an AmountInputEditText view.
 */
package com.zenmeria.android.payments.di

import com.zenmeria.android.payments.customviews.AmountInputEditText

interface AmountInjector {

    fun inject(target: AmountInputEditText)

}
