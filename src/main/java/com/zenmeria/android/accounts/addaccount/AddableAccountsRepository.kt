/*
 * Loads the account types the client can still open. It reads the client's locale from account
 * info, requests offerings for that locale and keeps only the responses the mapper recognises.
 */
package com.zenmeria.android.accounts.addaccount

import com.zenmeria.android.accounts.account.model.AccountInfoProvider

import io.reactivex.Single

import javax.inject.Inject

/**
 * Only the first account info emission is used. If that stream completes empty, the Single fails
 * and no request is made.
 */
internal class AddableAccountsRepository @Inject constructor(
    private val api: AddableAccountTypesApi,
    private val accountInfoProvider: AccountInfoProvider,
    private val mapper: AccountTypeToAddableAccountMapper
) {

    /**
     * Fetch list of [AddableAccount]. List will not contain any unknown accounts received from
     * server.
     */
    fun fetchAddableAccounts(): Single<List<AddableAccount>> = accountInfoProvider.accountInfo()
        .firstOrError()
        .flatMap { api.fetchAddableAccountTypes(it.clientLocale) }
        .map { responses ->
            responses.mapNotNull { mapper.mapToAddableAccount(it) }
        }
}
