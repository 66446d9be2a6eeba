/*
 * Builds the AuthenticatorFacade through LoginModule for tests, with every host URL but the demo
 * API on a Backend started here, the demo API on uatUrl, and every store on the one preferences
 * file. Order matters: the stores are built in field order before init, and init installs the
 * keystore and main-thread scheduler before building the facade. Because results land on the
 * Android main thread, tests idle Robolectric's main looper to receive them. Tests also read
 * backend.state and the stores directly to set up or check what a login did.
 */
package com.ig.android.core.session

import android.content.Context
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.api.Hosts
import com.ig.android.core.commons.logger.CoreSdkLogger
import com.ig.android.core.session.di.LoginModule
import com.ig.android.core.session.firebase.FirebaseRunDetector
import com.ig.android.core.session.interactor.EnvironmentPreferences
import com.ig.android.core.session.persistence.CredentialsStorage
import com.ig.android.core.session.persistence.CstRefreshStorage
import com.ig.android.core.session.persistence.UserCredentialsStore
import com.ig.android.core.session.presentation.BiometricPasswordEncryptor
import com.ig.core.android.commons.AndroidMainThreadChecker
import com.ig.core.session.AuthenticatorFacade
import com.ig.core.session.android.AndroidDevicePropertiesProvider
import com.ig.core.session.info.ApplicationProperties
import io.reactivex.android.schedulers.AndroidSchedulers
import stubs.backend.Backend
import stubs.device.AndroidKeyStore

/**
 * The session SDK as LoginModule builds it for the app, pointed at the backend stand-in, with the
 * app's own credential stores on Robolectric's shared preferences.
 */
class SessionSdk(val backend: Backend = Backend().start(), qaSettings: Boolean = false, uatUrl: String = backend.url) {
    val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One file shared by the credential, CST and environment stores and the login snapshot store.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("session_test", Context.MODE_PRIVATE)
    val timeProvider = TimeProvider()
    val credentialsStorage = CredentialsStorage(preferences)
    val cstRefreshStorage = CstRefreshStorage(preferences, timeProvider)
    val userCredentialsStore = UserCredentialsStore(credentialsStorage, cstRefreshStorage, timeProvider) {
        BiometricPasswordEncryptor(credentialsStorage)
    }
    val hosts = object : Hosts {
        override val apiUrl = backend.url
        // Only the demo API URL can differ, so EnvironmentTest can tell from which backend holds
        // the session whether the demo environment was used.
        override val demoApiUrl = uatUrl
        override val localUrl = backend.url
        override val cpmUrl = backend.url
        override val demoCpmUrl = backend.url
        override val prodPaymentsUrl = backend.url
        override val uatWebUrl = backend.url
        override val prodWebUrl = backend.url
        override val testWebUrl = backend.url
        override val uatPaymentsUrl = backend.url
    }
    val environmentPreferences = EnvironmentPreferences(preferences, qaSettings, FirebaseRunDetector(context))
    val facade: AuthenticatorFacade

    init {
        // Installed before the facade is built, so anything that creates keys finds it.
        AndroidKeyStore.install()
        // Results are delivered on the Android main thread, which is why tests idle the main
        // looper.
        IgAndroidSchedulers.scheduler = AndroidSchedulers.mainThread()
        IgAndroidSchedulers.setMainThreadChecker(AndroidMainThreadChecker)
        val module = LoginModule()
        facade = module.provideAuthenticatorFacade(
            environmentPreferences,
            StderrLogger,
            ApplicationProperties("ANDROID_PHONE", "IG", "1.0.0"),
            AndroidDevicePropertiesProvider(context),
            {},
            userCredentialsStore,
            module.provideLoginResponseSnapshotStore(ObjectMapper(), preferences),
            hosts
        )
    }

    /**
     * Sends warnings and errors to stderr and drops debug output; overloads without an error pass
     * null, so the line ends with nothing after the message.
     */
    private object StderrLogger : CoreSdkLogger {
        override fun warn(tag: String, message: String) = warn(tag, message, null)
        override fun debug(tag: String, message: String, error: Throwable?) {}
        override fun error(tag: String, message: String) = warn(tag, message, null)
        override fun warn(tag: String, message: String, error: Throwable?) = System.err.println("$tag: $message ${error ?: ""}")
        override fun debug(tag: String, message: String) {}
        override fun error(tag: String, message: String, error: Throwable?) = warn(tag, message, error)
    }
}
