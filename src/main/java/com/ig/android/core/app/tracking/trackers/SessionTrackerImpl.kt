/*
 * Turns session events such as login, logout, refresh, biometric results and demo sign-up form
 * steps into analytics events, sent through the injected Analytics via trackSwrveEvent,
 * trackAdobeEvent and trackNewtEvent. Most handlers send their events at once. Login success
 * instead waits for the first logged-in session status and builds its payloads from it. Demo form
 * A/B tracking keeps state in SharedPreferences: each group and stage has its own key, written
 * before the event fires, so each start and conversion event is sent at most once while that key
 * stays stored. Private helpers turn credential-state integers and login error types into fixed
 * label strings.
 */
package com.ig.android.core.app.tracking.trackers

import android.content.SharedPreferences
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.adobe.AdobeEvent
import com.ig.android.core.analytics.trackers.swrve.SwrveEvent
import com.ig.android.core.app.tracking.DemoFormAbTestGroupResolver
import com.ig.android.core.app.tracking.Md5
import com.ig.android.core.app.tracking.swrve.AccountTypeToSwrveNameMapper
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.time.TimeZoneConfiguration
import com.ig.android.core.biometric.facade.BiometricEvent
import com.ig.android.core.session.data.SessionStatus
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.android.core.session.presentation.simplifieddemoform.FormPage
import com.ig.android.core.session.presentation.simplifieddemoform.Policy
import com.ig.android.core.session.tracking.SessionTracker
import com.ig.core.session.data.ErrorType
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SessionTrackerImpl @Inject constructor(
    private val analytics: Analytics,
    private val timeZoneConfiguration: TimeZoneConfiguration,
    private val localeProvider: LocaleProvider,
    private val sessionDetailsProvider: SessionDetailsProvider,
    private val accountTypeMapper: AccountTypeToSwrveNameMapper,
    private val demoFormAbTestGroupResolver: DemoFormAbTestGroupResolver,
    private val sharedPreferences: SharedPreferences
) : SessionTracker {

    override fun onControlGroupDemoFormStart() {
        // The guard is whether the key exists, not its stored value. The key is written before
        // tracking, and apply() updates the in-memory preferences at once, so a second call right
        // after sees it even before the disk write finishes.
        if (demoFormAbTestGroupResolver.isControlGroup() &&
            sharedPreferences.contains("oldDemoFormTracked").not()
        ) {
            sharedPreferences.edit().apply {
                putBoolean("oldDemoFormTracked", true)
                apply()
            }
            // Sent only on the first call for a control-group user; treatment-group users and
            // later calls send nothing.
            analytics.trackSwrveEvent(SwrveEvent.ActionEvent("ab.demoregistration.control"))
        }
    }

    override fun onLoginError(errorType: ErrorType.Login) {
        // loginType and userProvider are fixed values here. error is the label from getName, e.g.
        // Suspended.Client becomes "SuspendedClient".
        val params = mapOf(
            "error" to errorType.getName(),
            "loginType" to "EMAIL",
            "userProvider" to "IG"
        )
        analytics.trackSwrveEvent(
            SwrveEvent.ActionEvent(
                "auth.login.error",
                params
            )
        )

        analytics.trackNewtEvent(NewtEvents.loginFailure(errorType.getName()))
    }

    override fun onBiometricLogin() {
        // Biometric login uses the shared login helper with a fixed label rather than a
        // credential-state name.
        trackLogin("Biometric")
    }

    override fun onLoginSuccess() {
        // firstElement takes only the first LoggedIn status emitted, so one call yields one set of
        // four events: Adobe login, Swrve auth.login, Swrve user.login, then Newt login. If the
        // observable completes without emitting, nothing is tracked.
        sessionDetailsProvider.loggedInObservable().firstElement().subscribe {
            analytics.trackAdobeEvent(buildAdobeLoginEvent(it))
            analytics.trackSwrveEvent(buildSwrveLoginEvent(it))
            analytics.trackSwrveEvent(buildSwrveUserEvent(it))
            analytics.trackNewtEvent(NewtEvents.login())
        }
    }

    override fun onCallUsClicked() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.demoregistration.callus"))
        analytics.trackNewtEvent(NewtEvents.callUsNumberClicked())
    }

    override fun onFormPageShown(page: FormPage) {
        analytics.trackAdobeEvent(AdobeEvent.StateEvent("Android IGT - Simple demo form - " + page.screenName))
        // Adobe receives the screen name as is, while Newt gets a lowercased, underscore-joined
        // form: "Personal Details" becomes "demo_form_personal_details". Only spaces are replaced;
        // other characters pass through unchanged.
        val screenName = "demo_form_${page.screenName.toLowerCase().replace(" ", "_")}"
        analytics.trackNewtEvent(NewtEvents.screenOpened(screenName = screenName))
    }

    override fun onSignUpError(signUpError: ErrorType.SignUp) {
        // Each branch sends its Adobe event and yields the Newt label. Any SignUp type other than
        // these three returns early, so neither tracker records it.
        val trackerName = when (signUpError) {
            ErrorType.SignUp.DuplicateUsername -> {
                analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.demoregistration.error.duplicateUsername"))
                "duplicate_username"
            }
            ErrorType.SignUp.DuplicateEmail -> {
                analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.demoregistration.error.duplicateEmail"))
                "duplicate_email"
            }
            ErrorType.SignUp.Unknown -> {
                analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.demoregistration.error.unknown"))
                "unknown"
            }
            else -> return
        }

        analytics.trackNewtEvent(NewtEvents.signUpFailure(trackerName))
    }

    override fun onPolicyClicked(url: String) {
        // Order matters: a URL containing "privacy_access" also contains "privacy", so it must be
        // tested first. Any URL matching neither falls through to ACCESS.
        val page = when {
            url.contains("privacy_access") -> Pair(
                "Android IGT - user.demoregistration.policy.privacyAndAccess",
                Policy.PRIVACY_AND_ACCESS.name
            )
            url.contains("privacy") -> Pair(
                "Android IGT - user.demoregistration.policy.privacy",
                Policy.PRIVACY.name
            )
            else -> Pair(
                "Android IGT - user.demoregistration.policy.access",
                Policy.ACCESS.name
            )
        }

        analytics.trackAdobeEvent(AdobeEvent.ActionEvent(page.first))
        analytics.trackNewtEvent(NewtEvents.policyClicked(page.second))
    }

    override fun onPasswordLoginWithBiometricsSetUp() {
        trackLogin("Password used when biometric set up")
    }

    override fun onNewUsernameLoginWithBiometricsSetUp() {
        trackLogin("New username used when biometric set up")
    }

    override fun onLogoutStart() {
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent("auth.logout"))
        analytics.trackNewtEvent(NewtEvents.logout())
    }

    override fun onTreatmentGroupDemoFormStart() {
        // Treatment-group counterpart of onControlGroupDemoFormStart, guarded by its own preference
        // key so it fires at most once.
        if (demoFormAbTestGroupResolver.isTreatmentGroup() &&
            sharedPreferences.contains("simplifiedDemoFormTracked").not()
        ) {
            sharedPreferences.edit().apply {
                putBoolean("simplifiedDemoFormTracked", true)
                apply()
            }
            analytics.trackSwrveEvent(SwrveEvent.ActionEvent("ab.demoregistration.treatment"))
        }
    }

    override fun onBiometricSetupResult(event: BiometricEvent) {
        // The Swrve params come from toTrackableParam, e.g. an Error with code 7 sends auth_result
        // "Error 7"; the Newt event receives the BiometricEvent itself.
        analytics.trackSwrveEvent(
            SwrveEvent.ActionEvent(
                "app.session.biometricSetUpResults",
                event.toTrackableParam()
            )
        )

        analytics.trackNewtEvent(NewtEvents.biometricSetup(event))
    }

    override fun onBiometricRefresh() {
        trackRefresh("Biometric")
    }

    override fun onNonBiometricRefresh(credentialState: Int) {
        // credentialStateName labels only 0, 1 and 2; any other integer is reported as "Unknown".
        trackRefresh(credentialStateName(credentialState))
    }

    override fun onPasswordLogin(credentialState: Int) {
        trackLogin(credentialStateName(credentialState))
    }

    override fun onBiometricLoginResult(event: BiometricEvent) {
        analytics.trackSwrveEvent(
            SwrveEvent.ActionEvent(
                "app.session.biometricLoginResults",
                event.toTrackableParam()
            )
        )

        analytics.trackNewtEvent(NewtEvents.biometricLogin(event))
    }

    override fun onBiometricRefreshResult(event: BiometricEvent) {
        analytics.trackSwrveEvent(
            SwrveEvent.ActionEvent(
                "app.session.biometricRefreshResults",
                event.toTrackableParam()
            )
        )

        analytics.trackNewtEvent(NewtEvents.biometricRefresh(event))
    }

    override fun onSignUpComplete() {
        analytics.trackAdobeEvent(AdobeEvent.ActionEvent("Android IGT - user.demoregistration.complete"))
        analytics.trackNewtEvent(NewtEvents.signUpComplete())

        // Only the first matching branch runs, and treatment is checked before control. The
        // conversion keys differ from the start keys, so a user already tracked at form start is
        // still tracked once at completion. If no group applies or the key already exists, only
        // the Adobe and Newt completion events are sent.
        when {
            demoFormAbTestGroupResolver.isTreatmentGroup() &&
                    sharedPreferences.contains("simplifiedDemoFormConverted").not() ->
                {
                    sharedPreferences.edit().apply {
                        putBoolean("simplifiedDemoFormConverted", true)
                        apply()
                    }
                    analytics.trackSwrveEvent(SwrveEvent.ActionEvent("user.demoregistration.complete.treatment"))
                }
            demoFormAbTestGroupResolver.isControlGroup() &&
                    sharedPreferences.contains("oldDemoFormConverted").not() -> {
                sharedPreferences.edit().apply {
                    putBoolean("oldDemoFormConverted", true)
                    apply()
                }
                analytics.trackSwrveEvent(SwrveEvent.ActionEvent("user.demoregistration.complete.control"))
            }
        }
    }

    // Maps the stored credential state to its tracking label.
    private fun credentialStateName(credentialState: Int) = when (credentialState) {
        0 -> "No credentials stored"
        1 -> "Username stored"
        2 -> "Username and password stored"
        else -> "Unknown"
    }

    @Suppress("SameParameterValue")
    private fun trackLogin(credential: String) {
        // The login and refresh helpers build the same params; they differ only in the Swrve event
        // name and the action string passed to the Newt credentialsUsage event.
        val params = mapOf("credential" to credential)
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent("app.session.login", params))
        analytics.trackNewtEvent(NewtEvents.credentialsUsage("login", credential))
    }

    @Suppress("SameParameterValue")
    private fun trackRefresh(credential: String) {
        val params = mapOf("credential" to credential)
        analytics.trackSwrveEvent(SwrveEvent.ActionEvent("app.session.refresh", params))
        analytics.trackNewtEvent(NewtEvents.credentialsUsage("refresh", credential))
    }

    private fun buildSwrveLoginEvent(event: SessionStatus.LoggedIn): SwrveEvent.ActionEvent {
        // rawOffset is the zone's standard offset without daylight saving, and toHours truncates
        // toward zero: +5:30 (19,800,000 ms) is reported as "5", and −3:30 as "-3". A null
        // encryptedLiveClientId is sent as an empty string, and dealingEnabled as "true" or
        // "false".
        val params = mapOf(
            "loginType" to accountTypeMapper.toSwrveName(event.accountType),
            "userProvider" to "IG",
            "webSiteId" to localeProvider.getSiteId(),
            "clientLocale" to event.clientLocale,
            "encryptedLiveClientId" to (event.encryptedLiveClientId ?: ""),
            "timeZoneOffsetInHours" to TimeUnit.MILLISECONDS
                .toHours(timeZoneConfiguration.defaultZone.rawOffset.toLong())
                .toString(),
            "dealingEnabled" to event.dealingEnabled.toString()
        )

        return SwrveEvent.ActionEvent(
            "auth.login",
            params
        )
    }

    private fun buildSwrveUserEvent(session: SessionStatus.LoggedIn): SwrveEvent.ActionEvent {
        // The account id is passed through Md5.hash before sending. The account type uses the same
        // Swrve name mapping as the auth.login event.
        val params = mapOf(
            "client.id" to Md5.hash(session.accountId),
            "account.type" to accountTypeMapper.toSwrveName(session.accountType)
        )
        return SwrveEvent.ActionEvent(
            "user.login",
            params
        )
    }

    private fun buildAdobeLoginEvent(event: SessionStatus.LoggedIn): AdobeEvent.ActionEvent {
        // with(event) makes isDemoClient, accountId and trackingId refer to the session's fields.
        // isDemoClient becomes "DEMO" or "LIVE" via the Boolean.name helper below, and a null
        // trackingId is sent as an empty string.
        val properties = with(event) {
            mapOf(
                "login.siteid" to localeProvider.getSiteId(),
                "login.environment" to isDemoClient.name(),
                "login.md5accountid" to Md5.hash(accountId),
                "login.md5clientid" to (trackingId ?: "")
            )
        }

        return AdobeEvent.ActionEvent(
            "Android IGT - user.login",
            properties
        )
    }

    private fun Boolean.name() = if (this) "DEMO" else "LIVE"

    /**
     * Each case maps to a fixed label. Unknown is reported as "ServerError", and the three
     * Suspended subtypes each get a distinct label starting with Suspended.
     */
    private fun ErrorType.Login.getName(): String = when (this) {
        ErrorType.Login.RejectedInvalidClientVersion -> "RejectedInvalidClientVersion"
        ErrorType.Login.AccountPendingActivation -> "AccountPendingActivation"
        ErrorType.Login.MaxAttempts -> "MaxAttempts"
        ErrorType.Login.InvalidCredentials -> "InvalidCredentials"
        ErrorType.Login.Suspended.CurrentAccount -> "SuspendedCurrentAccount"
        ErrorType.Login.Suspended.AllAccounts -> "SuspendedAllAccounts"
        ErrorType.Login.Suspended.Client -> "SuspendedClient"
        ErrorType.Login.Unknown -> "ServerError"
    }
}
