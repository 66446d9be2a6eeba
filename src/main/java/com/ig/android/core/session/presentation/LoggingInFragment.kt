/*
 * Runs a login attempt without any UI of its own. A companion start method writes a mode and its
 * inputs into a fresh arguments bundle and adds a new instance under one tag, replacing any
 * earlier one. In onCreate the fragment is injected, turns those arguments into Credentials and
 * hands them to the presenter. The presenter then drives it through the LoggingInView callbacks to
 * show progress, errors and biometric dialogs, and to open the app or a link, close or finish.
 * Dialog results return through the Listener keyed by tag and are forwarded to the presenter,
 * while lifecycle calls save state, resume and clear biometric work, and detach the view.
 */
package com.ig.android.core.session.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.NoUiFragment
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.dialog.buildMessageWithWarning
import com.ig.android.core.session.R
import com.ig.android.core.session.data.Credentials
import com.ig.android.core.session.di.LoginActivityComponent
import com.ig.android.core.session.di.LoginComponentHolder
import javax.inject.Inject

class LoggingInFragment : NoUiFragment(), LoggingInView, DualActionDialogFragment.Listener {

    /**
     * Both injected fields are set by loginComponent.inject in onCreate. Being lateinit, reading
     * them before that throws.
     */
    @Inject
    lateinit var presenter: LoggingInPresenter

    @Inject
    lateinit var appNavigator: SessionNavigator

    private val mode: Mode by FragmentArgsDelegate.create(ModeArgument)
    /**
     * Read straight from the bundle, so a missing key gives null, as after startRefresh, which
     * writes no link. arguments!! holds because replaceFragment always sets arguments.
     */
    private val deeplink: String? get() = arguments!!.getString(DEEPLINK_ARG_KEY)
    private val username: String by FragmentArgsDelegate.create(UsernameArgument)
    private val password: String by FragmentArgsDelegate.create(PasswordArgument)

    // Demo sign up
    private val mainContactNumber: String? get() = arguments!!.getString(MAIN_CONTACT_NUMBER_KEY)
    private val forename: String by FragmentArgsDelegate.create(ForenameArgument)
    private val surname: String by FragmentArgsDelegate.create(SurnameArgument)
    private val email: String by FragmentArgsDelegate.create(EmailArgument)
    private val locale: String by FragmentArgsDelegate.create(LocaleArgument)
    private val country: String by FragmentArgsDelegate.create(CountryArgument)
    private val marketingOptIn: Boolean by FragmentArgsDelegate.create(MarketingOptInArgument)

    // CST
    private val cst: String by FragmentArgsDelegate.create(CstArgument)

    // Switch account
    private val accountId: String by FragmentArgsDelegate.create(AccountIdArgument)

    /**
     * Passed to the presenter as shouldFinishOnClose.
     */
    private val closeCurrentScreenOnFailure: Boolean by FragmentArgsDelegate.create(FinishOnFailureArgument)

    /**
     * Looked up again on each access for the current activity, so it throws through
     * requireActivity if the fragment is detached.
     */
    private val loginComponent: LoginActivityComponent
        get() = LoginComponentHolder.getLoginActivityComponent(requireActivity())

    /**
     * Each branch reads only the delegated properties its mode needs, and a delegate is evaluated
     * only on access. A fragment from startRefresh, which writes just the mode and the finish
     * flag, therefore never reads username or password here. Used as an expression over the enum,
     * the when must cover every Mode, so a new mode needs a branch here to compile.
     */
    private fun buildCredentials(): Credentials {
        return when (mode) {
            Mode.USERNAME_AND_PASSWORD -> Credentials.UsernameAndPassword(username, password)
            Mode.CST -> Credentials.Cst(cst)
            Mode.REFRESH -> Credentials.Refresh
            Mode.SWITCH_ACCOUNT -> Credentials.SwitchAccount(accountId)
            Mode.DEMO_SIGN_UP -> Credentials.DemoSignUp(
                email,
                username,
                password,
                forename,
                surname,
                locale,
                country,
                mainContactNumber,
                marketingOptIn
            )
        }
    }

    override fun showProgressMessage(@StringRes messageRes: Int) {
        ProgressDialogFragment.show(childFragmentManager, messageRes)
    }

    /**
     * The system chooses which app handles the parsed link.
     */
    override fun openUrl(link: String) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because presenter is lateinit and is used on the next line.
        // savedInstanceState gives the presenter back whatever it wrote in saveState.
        loginComponent.inject(this)
        presenter.attachView(
            view = this,
            credentials = buildCredentials(),
            deeplink = deeplink,
            savedState = savedInstanceState,
            shouldFinishOnClose = closeCurrentScreenOnFailure
        )
    }

    /**
     * Shown under ERROR_DIALOG_TAG, so pressing OK reaches onConfirm, which calls
     * presenter.onClose.
     */
    override fun showError(message: ErrorMessage) {
        val title = message.title
        val body = message.message
        SingleActionDialogFragment
            .newInstance(
                ERROR_DIALOG_TAG,
                title,
                body,
                positiveButtonText = getString(R.string.ok)
            )
            .show(childFragmentManager)
    }

    override fun onNegativeClick(dialogTag: String, extras: Bundle) {
        // Only the biometric prompt's No button and the check-status button of the unknown-error
        // dialog lead anywhere; any other tag is ignored.
        when (dialogTag) {
            SET_UP_BIOMETRIC_DIALOG_TAG -> {
                presenter.onBiometricPromptChoice(false)
            }
            ERROR_CHECK_STATUS_DIALOG_TAG -> {
                presenter.openStatusPage()
            }
        }
    }

    /**
     * Confirming ERROR_CHECK_STATUS_DIALOG_TAG closes the login flow, the same as the plain error
     * dialog.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            SET_UP_BIOMETRIC_DIALOG_TAG -> {
                presenter.onBiometricPromptChoice(true)
            }
            // The biometric error dialog cancels through the presenter instead of closing the
            // flow.
            SET_UP_BIOMETRIC_ERROR_DIALOG_TAG -> {
                presenter.onCancel()
            }
            ERROR_DIALOG_TAG, ERROR_CHECK_STATUS_DIALOG_TAG -> {
                presenter.onClose()
            }
        }
    }

    override fun onDismissed(dialogTag: String, extras: Bundle) {
        super.onDismissed(dialogTag, extras)
    }

    override fun openDeeplink(deeplink: String) {
        val activity = requireActivity()
        appNavigator.openWebPage(activity, deeplink)
    }

    /**
     * Removes only this fragment and leaves the activity running, unlike finish, which ends the
     * whole activity.
     */
    override fun close() {
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDestroy() {
        // Detached before super so the presenter stops holding this view once destruction starts.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so the presenter writes into the same bundle that onCreate later
        // receives as savedInstanceState.
        presenter.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun hideProgress() {
        ProgressDialogFragment.dismiss(childFragmentManager)
    }

    override fun showBiometricPrompt(showWarning: Boolean) {
        DualActionDialogFragment.newInstance(
            SET_UP_BIOMETRIC_DIALOG_TAG,
            getString(R.string.biometric_auth_set_up_title),
            if (showWarning) {
                // The warning variant builds one message from the set-up text plus the warning
                // text; without a warning only the plain message is shown.
                buildMessageWithWarning(
                    requireContext(),
                    R.string.biometric_auth_set_up_message,
                    R.string.biometric_auth_set_up_warning
                )
            } else getString(R.string.biometric_auth_set_up_message),
            positiveButtonText = getString(R.string.yes),
            negativeButtonText = getString(R.string.no)
        ).show(childFragmentManager)
    }

    override fun showBiometricError() {
        SingleActionDialogFragment.newInstance(
            SET_UP_BIOMETRIC_ERROR_DIALOG_TAG,
            getString(R.string.biometric_auth_error_title),
            getString(R.string.biometric_auth_login_set_up_error),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Deferred to a later pass of the message loop
        Handler().post {
            presenter.resumeBiometricAuthentication()
        }
    }

    override fun onStop() {
        // Pairs with onResume: biometric work started there is cleared once the fragment stops,
        // before super.
        presenter.clearBiometricDisposable()
        super.onStop()
    }

    override fun openApp() {
        appNavigator.openFirstScreenAfterLogin(requireActivity())
    }

    override fun finish() {
        activity?.finish()
    }

    /**
     * Close is the positive button and leads to presenter.onClose. Check status is the negative
     * button and opens the status page. Both are routed by ERROR_CHECK_STATUS_DIALOG_TAG.
     */
    override fun showUnknownError() {
        DualActionDialogFragment.newInstance(
            ERROR_CHECK_STATUS_DIALOG_TAG,
            getString(R.string.login_failed_title),
            getString(R.string.error_platform_not_available),
            positiveButtonText = getString(R.string.close),
            negativeButtonText = getString(R.string.check_status_page)
        ).show(childFragmentManager)
    }

    companion object {

        /**
         * The single tag under which replaceFragment finds and removes a previous instance.
         */
        private const val LOGGING_IN_FRAGMENT_TAG = "logging_in_fragment"
        private const val ERROR_DIALOG_TAG = "login_error_dialog_tag"
        private const val ERROR_CHECK_STATUS_DIALOG_TAG = "login_error_check_status_dialog_tag"
        private const val SET_UP_BIOMETRIC_DIALOG_TAG = "set_up_biometric_dialog_tag"
        private const val SET_UP_BIOMETRIC_ERROR_DIALOG_TAG = "set_up_biometric_error_dialog_tag"

        private const val MODE_ARG_KEY = "mode"
        private const val USERNAME_ARG_KEY = "username"
        private const val PASSWORD_ARG_KEY = "password"
        private const val DEEPLINK_ARG_KEY = "deepink"
        private const val CST_ARG_KEY = "cst"
        private const val ACCOUNT_ID_ARG_KEY = "account_id"
        private const val FINISH_ON_FAILURE_ARG_KEY = "finish_on_failure"
        private const val MAIN_CONTACT_NUMBER_KEY = "mainContactNumber"

        /**
         * The password travels in the arguments bundle, which Android keeps with the fragment's
         * saved state.
         */
        fun startUsernamePassword(
            activity: FragmentActivity,
            username: String,
            password: String,
            deeplink: String?
        ) {
            replaceFragment(activity) { bundle ->
                bundle.putString(USERNAME_ARG_KEY, username)
                bundle.putString(PASSWORD_ARG_KEY, password)
                bundle.putString(DEEPLINK_ARG_KEY, deeplink)
                bundle.putString(MODE_ARG_KEY, Mode.USERNAME_AND_PASSWORD.name)
            }
        }

        /**
         * Writes no deeplink or credentials. finishOnFailure becomes closeCurrentScreenOnFailure.
         */
        fun startRefresh(activity: FragmentActivity, finishOnFailure: Boolean) {
            replaceFragment(activity) { bundle ->
                bundle.putString(MODE_ARG_KEY, Mode.REFRESH.name)
                bundle.putBoolean(FINISH_ON_FAILURE_ARG_KEY, finishOnFailure)
            }
        }

        fun startCst(activity: FragmentActivity, cst: String, deeplink: String) {
            replaceFragment(activity) { bundle ->
                bundle.putString(CST_ARG_KEY, cst)
                bundle.putString(DEEPLINK_ARG_KEY, deeplink)
                bundle.putString(MODE_ARG_KEY, Mode.CST.name)
            }
        }

        /**
         * DemoSignUpBundleWriter serves as the bundle writer that stores the demo sign-up fields.
         */
        fun startDemoSignUp(activity: FragmentActivity, credentials: Credentials.DemoSignUp) {
            replaceFragment(
                activity,
                DemoSignUpBundleWriter(
                    credentials
                )
            )
        }

        fun startSwitchAccount(activity: FragmentActivity, accountId: String, deeplink: String?) {
            replaceFragment(activity) { bundle ->
                bundle.putString(ACCOUNT_ID_ARG_KEY, accountId)
                bundle.putString(DEEPLINK_ARG_KEY, deeplink)
                bundle.putString(MODE_ARG_KEY, Mode.SWITCH_ACCOUNT.name)
            }
        }

        private fun replaceFragment(
            activity: FragmentActivity,
            bundleWriter: (Bundle) -> Unit
        ) {
            val fragmentToAdd = LoggingInFragment().apply {
                // The new instance has no arguments yet, so this copies Bundle.EMPTY into a fresh
                // mutable bundle and lets the writer fill it.
                arguments = Bundle(arguments ?: Bundle.EMPTY).also(bundleWriter)
            }
            val fm = activity.supportFragmentManager

            // Removal and add share one transaction, so an earlier login fragment added through
            // this path is gone when the new one starts.
            val oldFragment = fm.findFragmentByTag(LOGGING_IN_FRAGMENT_TAG)
            val transaction = oldFragment?.let {
                fm.beginTransaction().remove(it)
            } ?: fm.beginTransaction()
            // Added without a container because the fragment has no view. commitAllowingStateLoss
            // lets a start call happen after the activity has saved its state, but the transaction
            // can then be lost if the activity is restored.
            transaction.add(fragmentToAdd, LOGGING_IN_FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }
}
