/*
 * Logs in to the SessionSdk backend as a user whose account is live, then checks that
 * TokensStoreInteractor fetches tokens for the other environment. The resulting store must be for
 * DEMO, its CST must belong on the backend to the demo account DEM01, and its dealing URL must
 * equal the hosts' API URL. The backend is stopped after each test.
 */
package com.ig.legacy.clientsecurity.tokens.action

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.session.SessionSdk
import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import com.ig.legacy.accounts.LegacyAccountInfo
import com.ig.legacy.accounts.LegacyAccountInfoProvider
import com.ig.legacy.properties.Environment
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokensStoreInteractorTest {
    private val sdk = SessionSdk()

    @After
    fun tearDown() = sdk.backend.stop()

    @Test
    fun fetchesTheTokenOfTheOtherEnvironment() {
        // The cast throws, and so fails the test, unless login returned Success.
        sdk.facade.login(LoginCredentials("trader", "password1")).blockingGet() as Auth.Result.Success
        val api = sdk.facade.createServiceBuilder(ObjectMapper()).create(GetTokensInteractor.GetTokensApi::class.java)
        val liveAccount = object : LegacyAccountInfoProvider {
            override fun updateSession(cst: String, securityToken: String) = Unit
            override val demoClient = false
            override val accountId = "LIV01"
            override fun setHasActiveDemoAccount(hasActiveDemoAccount: Boolean) = Unit
            // The live account provider never emits account info; the interactor is given only its
            // flags and account id.
            override fun observeAccountInfo(): Observable<LegacyAccountInfo> = Observable.never()
        }

        // blockingGet waits for the store emitted by the interactor's tokensStore.
        val store = TokensStoreInteractor(api, liveAccount, sdk.hosts).tokensStore.blockingGet()

        assertEquals(Environment.DEMO, store.environment)
        // Looks up the returned CST among the backend's sessions, which shows that it is a session
        // for the demo account and not for LIV01.
        assertEquals("DEM01", sdk.backend.state.sessions.getValue(store.cst).accountId)
        assertEquals(sdk.hosts.apiUrl, store.dealingUrl)
    }
}
