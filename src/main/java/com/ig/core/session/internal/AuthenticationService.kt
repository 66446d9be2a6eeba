/*
 * Retrofit interface declaring the HTTP calls behind session handling: credential login, demo
 * registration, silent login, session fetch, account switch, environment update and logout. Each
 * method returns a Retrofit Call that the caller must execute or enqueue. Every endpoint that
 * returns a LoginResponse appends the FIELDS query, so the session response carries that fixed
 * list of fields.
 */
package com.ig.core.session.internal

import com.ig.core.session.data.LoginResponse
import com.ig.core.session.internal.data.EnvironmentResponse
import com.ig.core.session.internal.data.LoginRequest
import com.ig.core.session.internal.data.RegisterRequest
import com.ig.core.session.internal.data.SilentLoginRequest
import com.ig.core.session.internal.data.SwitchAccountRequest
import com.ig.core.session.internal.data.SwitchAccountResponse

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

internal interface AuthenticationService {

    @POST(SESSION_URL)
    fun login(@Body loginRequest: LoginRequest): Call<LoginResponse>

    /**
     * The register call sends a version 2 header and logout sends version 1; the other calls send
     * no version header from here.
     */
    @Headers("version: 2")
    @POST("/mobile-gateway/productapplicationsgateway/demo/submit")
    fun register(@Body request: RegisterRequest): Call<Unit>

    @POST("/clientsecurity/v2/session/silent$FIELDS")
    fun silentLogin(@Body request: SilentLoginRequest): Call<LoginResponse>

    /**
     * Sends the given CST as a request header, so the session can be fetched with a token that the
     * client does not yet hold.
     */
    @GET(SESSION_V2_URL)
    fun getSessionWithCst(@Header("CST") cst: String): Call<LoginResponse>

    @GET(SESSION_V2_URL)
    fun getSession(): Call<LoginResponse>

    @PUT("/deal/client/account/switch")
    fun switchAccount(@Body request: SwitchAccountRequest): Call<SwitchAccountResponse>

    @PUT(ENVIRONMENT_URL)
    fun updateEnvironment(): Call<EnvironmentResponse>

    @Headers("version: 1")
    @POST("/clientsecurity/logout")
    fun logout(): Call<Unit>

    companion object {
        // Query string appended to the login, silent login and session paths, selecting which
        // fields the server returns.
        private const val FIELDS = "?fields=accounts,authenticationStatus,clientId,clientLocale,clientType,controlledRisk,currencyIsoCode,currentAccountCurrencyFid,currentAccountId,dealingEnabled,demoClient,encryptedLiveClientId,features,formDetails,hasActiveDemoAccounts,hasActiveLiveAccounts,igCompany,lightstreamerEndpoint,pendingDocumentInfo,pendingRegistration,siteType,swapBand,timezoneOffset,trackingId,trialTrading,webSiteId"
        const val ENVIRONMENT_URL = "/clientsecurity/environment"
        // Holds the same value as SESSION_V2_URL but is public, so code outside this interface can
        // refer to it.
        const val SESSION_URL = "/clientsecurity/v2/session$FIELDS"
        private const val SESSION_V2_URL = "/clientsecurity/v2/session$FIELDS"
    }
}
