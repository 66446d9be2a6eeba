/*
 * Persists the chosen default payment method separately for deposit and withdrawal, in a
 * preferences file named after the current account's clientId. Each value is written as the
 * DefaultMethodType's type string and parsed back into the matching type on read. An unknown or
 * missing value reads as null.
 */
package com.zenmeria.android.payments.paymentmethods.model

import android.content.Context
import android.content.SharedPreferences
import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.di.PaymentsScope
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentMethod
import javax.inject.Inject

@PaymentsScope
class DefaultPaymentMethodStorage @Inject constructor(
        private val context: Context,
        accountInfoProvider: PaymentsAccountInfoProvider
) {

    /**
     * Assigned only when account info is emitted, so reading or saving before the first emission
     * throws.
     */
    private lateinit var sharedPreferences: SharedPreferences

    init {
        // Preferences are kept per account, switched whenever the account info changes
        accountInfoProvider.observeAccountInfo()
                .distinctUntilChanged()
                .subscribe { accountInfo ->
                    sharedPreferences = context.getSharedPreferences(accountInfo.clientId, Context.MODE_PRIVATE)
                }
    }

    /**
     * Splits on the first underscore only, so "card_ab_12" gives "card" and "ab_12"; an id or
     * withdraw type containing "_" is kept whole. Unknown prefixes and a null
     * stored value give null.
     */
    private fun parseMethodType(type: String?): DefaultMethodType? {
        return type?.split("_", limit = 2)?.let {
            // A single part, such as "paypal", is matched against the plain names.
            if (it.size > 1) {
                when (it.first()) {
                    "card" -> DefaultMethodType.DefaultCard(it.last())
                    "bank" -> DefaultMethodType.DefaultBank(it.last())
                    else -> null
                }
            } else fromTypeName(it.first())
        }
    }

    private fun savePaymentMethod(method: PaymentMethod, type: DefaultMethodType) {
        // apply writes asynchronously, but later reads through the same preferences see the new
        // value.
        sharedPreferences.edit().putString(method.toPreferenceKey(), type.type).apply()
    }

    private fun fromTypeName(type: String) = when (type) {
        "ach" -> DefaultMethodType.DefaultAch
        "wire" -> DefaultMethodType.DefaultWire
        "paypal" -> DefaultMethodType.DefaultPayPal
        else -> null
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    fun getDefaultMethod(paymentMethod: PaymentMethod) = sharedPreferences
            .getString(paymentMethod.toPreferenceKey(), null)
            .let(::parseMethodType)

    fun setDefaultDeposit(methodType: DefaultMethodType) {
        savePaymentMethod(PaymentMethod.DEPOSIT, methodType)
    }

    fun setDefaultWithdrawal(methodType: DefaultMethodType) {
        savePaymentMethod(PaymentMethod.WITHDRAWAL, methodType)
    }

    /**
     * For example, DEPOSIT gives the key "default_deposit_method".
     */
    private fun PaymentMethod.toPreferenceKey() = "default_${name.toLowerCase()}_method"

}
