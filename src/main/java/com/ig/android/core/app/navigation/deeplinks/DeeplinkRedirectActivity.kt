/*
 * Receives a link and passes it with the view to DeeplinkRedirectPresenter. It then does what the
 * presenter asks: open login carrying the link, switch account, show a dialog, or navigate. The
 * link comes from the intent's data or from the EXTRA_DEEPLINK extra that getIntent sets.
 * Dismissing the not-available dialog finishes the activity. The presenter finishes it itself
 * after login or navigation.
 */
package com.ig.android.core.app.navigation.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.ig.android.core.app.R
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.app.navigation.deeplinks.di.DeeplinkComponentHolder
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import kotlinx.android.synthetic.main.activity_deeplink_redirect.*
import javax.inject.Inject

/**
 * Shared by getIntent, which writes it, and the link getter, which reads it back.
 */
private const val EXTRA_DEEPLINK = "deeplink"
private const val NOT_AVAILABLE_DIALOG_TAG = "deeplink_not_available_dialog"

/**
 * Entry point of links, notifications and launcher shortcuts: shows progress while the session is
 * refreshed, then hands the link on and closes.
 */
class DeeplinkRedirectActivity : BaseActivity(), DeeplinkRedirectView, SingleActionDialogFragment.Listener {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var presenter: DeeplinkRedirectPresenter

    /**
     * Set to false here. The presenter waits on its own session refresh and sends the user to
     * login when there is no session.
     */
    override val refreshSessionRequired: Boolean = false

    /**
     * A link opened from outside comes as the intent's data; one from inside the app as an extra.
     */
    private val link: String?
        get() = intent.dataString ?: intent.getStringExtra(EXTRA_DEEPLINK)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate and before attachView, which uses the injected presenter.
        DeeplinkComponentHolder.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deeplink_redirect)
        // savedInstanceState is null only on first creation, so a recreated activity tells the
        // presenter it is not the first launch.
        presenter.attachView(this, link, savedInstanceState == null)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The screen key is the raw link text, which the login screen takes along.
     */
    override fun openScreen(screenKey: String) {
        navigator.openLoginWithDeeplink(this, screenKey)
    }

    override fun navigateToDeeplink(deeplink: Deeplink) {
        deeplinkNavigator.navigate(this, deeplink)
    }

    override fun navigateToUrl(url: String) = openExternalLink(url)

    override fun dismissLoading() {
        deeplinkProgress.visibility = View.GONE
    }

    override fun showDialog(title: String, message: String) {
        SingleActionDialogFragment.newInstance(
            tag = NOT_AVAILABLE_DIALOG_TAG,
            title = title,
            message = message,
            positiveButtonText = getString(R.string.ok)
        ).show(supportFragmentManager)
    }

    /**
     * Any dismissed dialog closes the activity; the tag is not checked.
     */
    override fun onDismissed(tag: String, extras: Bundle) {
        finish()
    }

    override fun openExternalLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The toast names the target account while the login for it starts, and the link is passed on
     * to be opened afterwards.
     */
    override fun switchAccount(accountId: String, accountName: String, link: String) {
        Toast.makeText(this, getString(R.string.deeplink_switching_account, accountName), Toast.LENGTH_SHORT).show()
        navigator.showLoggingInForAccount(this, accountId, link)
    }

    companion object {
        /**
         * The link goes in as an extra. If the intent also had data, the link getter would prefer
         * the data.
         */
        fun getIntent(context: Context, deeplink: String): Intent =
            Intent(context, DeeplinkRedirectActivity::class.java).putExtra(EXTRA_DEEPLINK, deeplink)
    }
}
