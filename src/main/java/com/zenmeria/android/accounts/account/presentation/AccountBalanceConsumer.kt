/*
 * Adapts a Kotlin callback to an RxJava Consumer, so each balance model the stream emits is handed
 * straight to that callback.
 */
package com.zenmeria.android.accounts.account.presentation

import com.zenmeria.android.accounts.account.model.AccountBalanceModel
import io.reactivex.functions.Consumer

internal class AccountBalanceConsumer(private val onStreamed: (AccountBalanceModel) -> Unit) :
    Consumer<AccountBalanceModel> {
    override fun accept(model: AccountBalanceModel) {
        onStreamed.invoke(model)
    }
}
