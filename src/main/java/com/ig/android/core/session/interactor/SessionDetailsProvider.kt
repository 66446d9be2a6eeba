/*
 * Wraps a lower-level session source to expose session status as a stream and to build a checked
 * account snapshot from the current login response. Observed session states become LoggedIn or
 * LoggedOut statuses in a replay(1) connectable stream, which emits nothing until connect() is
 * called and then hands the latest status to each new subscriber. Every snapshot request reads the
 * login response afresh; a missing required field is tracked as a critical error and yields null,
 * which isLoggedIn and requireAccountSnapshot both depend on. Account renames and the
 * demo-accounts flag are written back through updateSession using copied login responses.
 */
package com.ig.android.core.session.interactor

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.session.data.InternetMonitorFlag
import com.ig.android.core.session.data.SessionStatus
import com.ig.android.core.session.data.assetClassOf
import com.ig.android.core.session.data.loggedInFrom
import com.ig.android.core.session.data.productCodeOf
import com.ig.android.core.session.data.resolveAccountType
import com.ig.android.core.session.data.toInternetMonitorFlag
import com.ig.core.session.SessionState
import com.ig.core.session.data.Feature

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

@ApplicationScope
class SessionDetailsProvider @Inject constructor(
    private val sessionDetailsSource: com.ig.core.session.SessionDetailsProvider,
    private val analytics: Analytics
) {
    // Bottom navigation stays enabled unless its feature entry is present and switched off
    private fun hasBottomNavigationEnabled(features: List<Feature>?): Boolean {
        // Keeps only the isFeatureOn values of features whose flag maps to bottom navigation; a
        // null list is treated as empty.
        val featureGatekeeperEntry = (features ?: emptyList())
            .asSequence()
            .filter { it.toInternetMonitorFlag() == InternetMonitorFlag.ANDROID_BOTTOM_NAVIGATION }
            .map { it.isFeatureOn }
            .toList()

        // When several entries match, only the first decides, so entries [false, true] disable
        // bottom navigation.
        return featureGatekeeperEntry.isEmpty() || featureGatekeeperEntry.first()
    }

    private fun buildAccountSnapshot(): AccountSnapshot? {
        // With no login response the result is null and no error is tracked.
        val lr = sessionDetailsSource.getLoginResponse() ?: return null
        // Each !! throws on a missing required field and the catch below turns that into null,
        // while a missing trackingId becomes an empty string instead.
        return try {
            AccountSnapshot(
                accountId = lr.currentAccountId!!,
                demoClient = lr.demoClient,
                accountType = resolveAccountType(lr.productCodeOf(), lr.siteType!!),
                trackingId = lr.trackingId.orEmpty(),
                controlledRisk = lr.controlledRisk!!,
                igCompany = lr.igCompany!!,
                currencyIsoCode = lr.currencyIsoCode!!,
                currentAccountCurrencyFid = lr.currentAccountCurrencyFid,
                webSiteId = lr.webSiteId!!,
                assetClass = lr.assetClassOf(),
                swapBand = lr.swapBand!!,
                bottomNavigationEnabled = hasBottomNavigationEnabled(lr.features),
                clientId = lr.clientId!!
            )
        } catch (exception: Exception) {
            // The session id is put in the message so a failed response can be tied to its
            // session.
            val exceptionMessage = "Invalid login response(${sessionDetailsSource.getSessionId()})"
            val errorMessage = SessionDetailsProviderException(exceptionMessage, exception)
            analytics.trackAppDynamicsEvent(AppDynamicsEvent.CriticalErrorEvent(errorMessage))
            Timber.e(errorMessage)
            null
        }
    }

    /**
     * Only LoggedIn statuses from the shared replayed stream pass through, and nothing arrives
     * before connect() has been called.
     */
    fun loggedInObservable(): Observable<SessionStatus.LoggedIn> {
        return sessionDetails.ofType(SessionStatus.LoggedIn::class.java)
    }

    fun renameAccount(accountId: String, newName: String) {
        // The lambda gets the current session and returns its replacement; every account with a
        // matching id is renamed, all others are kept, and a null account list stays null.
        sessionDetailsSource.updateSession { source ->
            val myAccounts = source.loginResponse.accounts?.map {
                when (it.accountId) {
                    accountId -> it.copy(accountName = newName)
                    else -> it
                }
            }
            val myLoginResponse = source.loginResponse.copy(accounts = myAccounts)
            source.copy(loginResponse = myLoginResponse)
        }
    }

    fun updateLoginFlag(flag: Boolean) {
        sessionDetailsSource.updateSession { source ->
            val myLoginResponse = source.loginResponse.copy(hasActiveDemoAccounts = flag)
            source.copy(loginResponse = myLoginResponse)
        }
    }

    /**
     * Throws when the snapshot cannot be built, after buildAccountSnapshot has already tracked and
     * logged the cause.
     */
    fun requireAccountSnapshot(): AccountSnapshot = buildAccountSnapshot()!!

    /**
     * Builds a full snapshot, so a login response with a missing required field counts as logged
     * out and tracks a critical error on every call.
     */
    fun isLoggedIn(): Boolean = buildAccountSnapshot() != null

    /**
     * Unknown is mapped the same way as LoggedOut, so the stream carries only the two
     * SessionStatus cases.
     */
    private val sessionDetails = sessionDetailsSource
        .observeState()
        .map {
            when (it) {
                is SessionState.LoggedIn -> it.loginResponse.loggedInFrom(it.session)
                SessionState.LoggedOut,
                SessionState.Unknown -> SessionStatus.LoggedOut
            }
        }
        .replay(1)

    /**
     * Disposing the returned handle stops the upstream subscription, and the stream then stops
     * emitting.
     */
    fun connect(): Disposable = sessionDetails.connect()
    fun getSessionDetails(): Observable<SessionStatus> = sessionDetails
    /**
     * Checks only that a response exists, unlike isLoggedIn, which also requires every mandatory
     * field.
     */
    fun hasLoginResponse(): Boolean = sessionDetailsSource.getLoginResponse() != null
}
