/*
 * Declares the Retrofit accounts call and the Jackson types its JSON body maps to. Unknown JSON
 * fields are ignored.
 */
package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The client's accounts, in the shape of the dealing service's client details.
 */
interface ClientDetailsApi {

    @GET("/deal/client/accounts")
    @Headers("version:3")
    fun getClientAccounts(): Single<ApiClientAccounts>
}

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiClientAccounts(@JsonProperty("accounts") val accounts: List<ApiClientAccount>)

/**
 * productCode is the only nullable field, and AccountTypeParser turns a null into no label.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiClientAccount(
    @JsonProperty("accountId") val accountId: String,
    @JsonProperty("accountName") val accountName: String,
    @JsonProperty("currencyIsoCode") val currencyIsoCode: String,
    @JsonProperty("productCode") val productCode: String?
)
