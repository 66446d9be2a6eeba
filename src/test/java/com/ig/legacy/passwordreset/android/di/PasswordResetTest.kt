/*
 * Builds the password reset presenter from PasswordResetModule's provider methods, wired to a
 * local Backend through Retrofit, and feeds it emails until the view reports something. The
 * attached view appends each message it is asked to show to `shown`. reset() calls the presenter
 * and polls the main looper until a new entry appears or the activity starts finishing. The single
 * test tries an empty email, a malformed one, an unknown one and one whose client is suspended,
 * and then checks that the backend sent no reset at all.
 */
package com.ig.legacy.passwordreset.android.di

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.legacy.android.framework.invoker.InteractorOutputThreadFactory
import com.ig.legacy.android.framework.invoker.InteractorPriorityBlockingQueue
import com.ig.legacy.android.framework.invoker.LogExceptionHandler
import com.ig.legacy.android.framework.invoker.PrioritizableInteractorInvoker
import com.ig.legacy.android.ui.uithread.HandlerUiThreadRunner
import com.ig.legacy.network.JacksonErrorParser
import com.ig.legacy.network.errorhandler.GlobalErrors
import com.ig.legacy.passwordreset.android.presentation.PasswordSentNavigationCommand
import com.ig.legacy.passwordreset.core.presentation.PasswordResetView
import com.ig.legacy.passwordsent.PasswordSentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import stubs.backend.Backend
import java.lang.reflect.Proxy
import com.ig.legacy.android.framework.invoker.PrioritizableThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The password reset graph as PasswordResetModule builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    /**
     * The backend starts as the test instance is built, before the presenter's Retrofit reads its
     * URL, and it is stopped after each test.
     */
    private val backend = Backend().start()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val shown = mutableListOf<String>()
    private val presenter = PasswordResetModule().run {
        val objectMapper = JacksonObjectMapperFactory.create()
        // Retrofit requires a base URL that ends in "/", so one is appended.
        val retrofit = Retrofit.Builder().baseUrl(backend.url + "/")
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val app = RuntimeEnvironment.getApplication()
        val executor = provideCallExecutor(
            provideMapper(),
            JacksonErrorParser(objectMapper, GlobalErrors::class.java, GlobalErrors.UNKNOWN_ERROR),
            NetworkConnectionObserver(app, DelayedActions(Handler(Looper.getMainLooper())))
        )
        // A ServiceFactory that hands every service interface to this Retrofit instance.
        val api = provideRecoverPasswordApi(object : ServiceFactory {
            override fun <T> createService(service: Class<T>): T = retrofit.create(service)
        })
        // A dynamic proxy answers every ContactDetailsProvider call with the same phone number,
        // which then appears in the suspended-account message.
        val contacts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContactDetailsProvider::class.java)) { _, _, _ -> "0800 000 000" }
        providePresenter(
            provideInteractor(provideGateway(executor, api)),
            provideEmailValidatorInteractor(provideEmailAddressValidator()),
            contacts as ContactDetailsProvider,
            providePasswordResetResultParser(app.resources, provideMessagesMap()),
            PasswordSentNavigationCommand().apply { setActivity(activity) },
            PrioritizableInteractorInvoker(
                PrioritizableThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, InteractorPriorityBlockingQueue(100), InteractorOutputThreadFactory()),
                LogExceptionHandler(), HandlerUiThreadRunner()
            )
        )
    }.apply {
        // The view turns each kind of outcome into a short string, and titled messages become
        // "title: message". Progress changes are ignored.
        attachView(object : PasswordResetView {
            override fun showProgress(visible: Boolean) {}
            override fun showEmailEmptyError() { shown += "empty" }
            override fun showEmailInvalidError() { shown += "invalid" }
            override fun showNoConnection() { shown += "offline" }
            override fun showMessage(title: String, message: String) { shown += "$title: $message" }
        })
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Returns the first entry added to `shown` after this call, or null if none appears within 200
     * polls of about 25 ms each (roughly 5 s). It also stops waiting once the activity is
     * finishing, and then returns null if nothing was shown.
     */
    private fun reset(email: String): String? {
        val before = shown.size
        presenter.onResetPassword(email)
        repeat(200) {
            // Idles the main looper on every poll, so results posted there get delivered while the
            // background thread works.
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.size > before || activity.isFinishing) return shown.getOrNull(before)
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun showsWhyTheDetailsWereNotSent() {
        assertEquals("empty", reset(""))
        // No "@" makes the email invalid; the empty email before it is reported separately.
        assertEquals("invalid", reset("demo.example.com"))
        assertEquals("Password reset: This email address does not match our records.", reset("nobody@example.com"))
        // Changes the first client's status directly on the backend state, so the next reset takes
        // the suspended-account path.
        backend.state.clients[0].status = "SUSPENDED"
        assertEquals("Account suspended: Your account is suspended. Please call us on 0800 000 000.", reset("demo@example.com"))
        // None of the four attempts led the backend to send a password reset.
        assertEquals(emptyList<String>(), backend.state.passwordResetsSent)
    }
}
