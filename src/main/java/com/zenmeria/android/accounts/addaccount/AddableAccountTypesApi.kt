package com.zenmeria.android.accounts.addaccount

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Api responsible for obtaining information whether there is a option for client to open a new account.
 */
interface AddableAccountTypesApi {

    /**
     * The appName value is fixed in the path, so only locale is supplied per call.
     */
    @GET("/productapplicationsgateway/productofferings/existing/client?appName=android")
    fun fetchAddableAccountTypes(
        @Query("locale") locale: String
    ): Single<List<AddableAccountTypeResponse>>
}
