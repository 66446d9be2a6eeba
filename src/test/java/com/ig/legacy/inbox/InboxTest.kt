/*
 * Runs the legacy inbox against the SessionSdk backend over real Retrofit calls, with an OkHttp
 * interceptor putting a CST header on every request. InboxInteractorImpl publishes the inbox badge
 * as InboxInfo values. The list and details services read and write one InboxInMemoryStore through
 * an InboxRetrofitGateway, and the interactor reads that same store. The first test lists the
 * messages, opens one and marks it read, then waits for the unread badge to drop. The second uses
 * a CST the server does not know and waits for a disabled badge.
 */
package com.ig.legacy.inbox

import android.os.Handler
import android.os.Looper
import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.inbox.InboxInfo
import com.ig.android.core.session.SessionSdk
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import com.ig.legacy.accounts.LegacyAccountInfo
import com.ig.legacy.accounts.LegacyAccountInfoProvider
import com.ig.legacy.inbox.data.InboxRetrofitGateway
import com.ig.legacy.inbox.data.mappers.InboxMessageDetailsMapper
import com.ig.legacy.inbox.data.mappers.InboxMessageListMapper
import com.ig.legacy.inbox.data.mappers.InboxMessageMapper
import com.ig.legacy.inbox.data.mappers.InboxMessageReadTimeStampMapper
import com.ig.legacy.inbox.data.mappers.InboxUnreadMessageCountMapper
import com.ig.legacy.inbox.model.InboxInMemoryStore
import com.ig.legacy.inbox.model.InboxMessageDetailsService
import com.ig.legacy.inbox.model.InboxMessageListService
import com.ig.legacy.mappers.ListMapper
import com.ig.legacy.network.JacksonErrorParser
import com.ig.legacy.network.errorhandler.GlobalErrors
import com.ig.legacy.network.executor.GatewayCallExecutor
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InboxTest {
    private val sdk = SessionSdk()
    /**
     * One store per test instance, shared by the interactor and both services within a test.
     */
    private val store = InboxInMemoryStore()

    @After
    fun tearDown() = sdk.backend.stop()

    /** The session-aware client the app's network module gives legacy screens: CST on each call. */
    private fun retrofit(cst: String) = Retrofit.Builder().baseUrl(sdk.backend.url)
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("CST", cst).build()) }.build())
        .addConverterFactory(JacksonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * A demo client, ABC12, whose observeAccountInfo emits a single LegacyAccountInfo and then
     * completes.
     */
    private fun interactor(retrofit: Retrofit) = InboxInteractorImpl(object : LegacyAccountInfoProvider {
        override fun updateSession(cst: String, securityToken: String) = Unit
        override val demoClient = true
        override val accountId = "ABC12"
        override fun setHasActiveDemoAccount(hasActiveDemoAccount: Boolean) = Unit
        override fun observeAccountInfo() = Observable.just(LegacyAccountInfo(false, true, false, "ABC12", ""))
    }, store, retrofit.create(InboxApi::class.java))

    /**
     * Skips badge values until one equals expected. If none arrives within 5 s, the timeout error
     * makes blockingFirst throw and the test fails.
     */
    private fun badge(interactor: InboxInteractorImpl, expected: InboxInfo) =
        interactor.observeInboxInfo().filter { it == expected }.timeout(5, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun readingAMessageMarksItReadAndLowersTheUnreadBadge() {
        val login = sdk.facade.login(LoginCredentials("demo", "password1")).blockingGet() as Auth.Result.Success
        // The session's client token becomes the CST header; `!!` fails the test if login gave
        // none.
        val retrofit = retrofit(login.session.clientToken!!)
        val interactor = interactor(retrofit)
        // The interactor is initialised before any badge is awaited, and the first badge expected
        // shows two unread messages.
        interactor.initialise()
        badge(interactor, InboxInfo(true, 2))

        val errors = JacksonErrorParser(ObjectMapper(), GlobalErrors::class.java, GlobalErrors.UNKNOWN_ERROR)
        val connection = NetworkConnectionObserver(RuntimeEnvironment.getApplication(), DelayedActions(Handler(Looper.getMainLooper())))
        // The gateway gets one GatewayCallExecutor for each response type, each pairing its own
        // mapper with the shared error parser and connection observer.
        val gateway = InboxRetrofitGateway(retrofit.create(InboxRetrofitGateway.LegacyInboxApi::class.java),
            GatewayCallExecutor(InboxMessageListMapper(ListMapper(InboxMessageMapper())), errors, connection),
            GatewayCallExecutor(InboxMessageDetailsMapper(), errors, connection),
            GatewayCallExecutor(InboxMessageReadTimeStampMapper(), errors, connection),
            GatewayCallExecutor(InboxUnreadMessageCountMapper(), errors, connection))
        val messages = InboxMessageListService(gateway, store, interactor).getMessages().inboxMessages
        // Both messages start unread, which matches the badge count of 2.
        assertEquals(listOf(false, false), messages.map { it.isRead })

        val details = InboxMessageDetailsService(gateway, store)
        assertEquals(messages[0].subject, details.getMessageDetails(messages[0].messageId).subject)
        details.markAsRead(messages[0].messageId)
        // After marking the message read, the unread count is fetched again; the badge is then
        // expected to reach 1, that is 2 − 1.
        details.getUnreadMessageCount()

        badge(interactor, InboxInfo(true, 1))
        // The first message in the store is now read and the second is unchanged, in the order the
        // list returned them.
        assertEquals(listOf(true, false), store.messages.map { it.isRead })
    }

    @Test
    fun anInboxTheServerRefusesShowsAsDisabled() {
        val interactor = interactor(retrofit("not-a-session"))
        // The unread count seeded here must not show: the badge expected is disabled, with a count
        // of 0 rather than 3.
        store.setUnreadMessageCount(3)
        interactor.initialise()
        badge(interactor, InboxInfo(false, 0))
    }
}
