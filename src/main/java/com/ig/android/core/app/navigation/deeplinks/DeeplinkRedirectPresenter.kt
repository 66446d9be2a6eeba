package com.ig.android.core.app.navigation.deeplinks

import com.ig.android.core.app.R
import com.ig.android.core.app.tracking.trackers.AppTracker
import com.ig.android.core.commons.request.Event
import com.ig.android.core.session.data.SessionStatus
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Decides where an opened link leads: the login screen carrying the link when no session can be
 * had, a switch to the link's account, a message when the link is not for this client, or the
 * link's screen.
 */
class DeeplinkRedirectPresenter @Inject constructor(
    private val parser: DeeplinkParser,
    private val validator: DeeplinkValidator,
    private val sessionRefreshInteractor: DeeplinkSessionRefreshInteractor,
    private val accountNameInteractor: AccountNameInteractor,
    private val stringResolver: StringResolver,
    private val appTracker: AppTracker
) {
    private var view: DeeplinkRedirectView? = null
    private val disposables = CompositeDisposable()

    /**
     * The launch is tracked only when the activity is first created, not after a rotation.
     */
    fun attachView(view: DeeplinkRedirectView, link: String?, firstLaunch: Boolean) {
        this.view = view
        val deeplink = parser.parse(link)
        if (firstLaunch) trackLaunch(deeplink)
        sessionRefreshInteractor.refreshObservable
            .filter { !it.isLoading }
            .take(1)
            .subscribe { event -> onSessionStatus(event, deeplink, link.orEmpty()) }
            .addTo(disposables)
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    private fun trackLaunch(deeplink: Deeplink) {
        when (deeplink.source) {
            Source.NOTIFICATION -> appTracker.trackPushLaunch()
            Source.APP_SHORTCUT -> appTracker.trackShortcutOpened(deeplink.javaClass.simpleName)
            Source.LINK, Source.INTERNAL -> appTracker.trackRegularLaunch()
        }
    }

    private fun onSessionStatus(event: Event<SessionStatus>, deeplink: Deeplink, link: String) {
        val status = event.data
        if (event.isError || status !is SessionStatus.LoggedIn) {
            // No session: the login screen opens the link again once logged in.
            view?.openScreen(link)
            view?.finish()
            return
        }
        val loginInfo = deeplink.loginInfo
        when {
            loginInfo.clientId != null && loginInfo.clientId != status.clientId ||
                !validator.isAllowed(deeplink, status) -> showNotAvailable()
            loginInfo.accountId != null && loginInfo.accountId != status.accountId ->
                switchAccount(loginInfo.accountId, link)
            else -> {
                view?.navigateToDeeplink(deeplink)
                view?.finish()
            }
        }
    }

    /**
     * The account must be one of the client's; its name tells the user where the link leads.
     */
    private fun switchAccount(accountId: String, link: String) {
        accountNameInteractor.observeAccountName(accountId)
            .filter { !it.isLoading }
            .take(1)
            .subscribe { event ->
                val accountName = event.data
                if (event.isError || accountName == null) {
                    showNotAvailable()
                } else {
                    view?.dismissLoading()
                    view?.switchAccount(accountId, accountName, link)
                }
            }
            .addTo(disposables)
    }

    private fun showNotAvailable() {
        view?.dismissLoading()
        view?.showDialog(
            stringResolver.getString(R.string.deeplink_not_available_title),
            stringResolver.getString(R.string.deeplink_not_available_message)
        )
    }
}
