/*
 * Runs the login screen as a passive view. Button clicks, text edits, spinner choices and dialog
 * results go to LoginPresenter, and the presenter calls back through LoginView methods to show
 * dialogs, toggle widgets or navigate. Lifecycle order matters: injection runs before
 * super.onCreate; attach runs after the layout and listeners exist; detach runs in onDestroy.
 * Biometric login is cancelled on every pause, and the presenter's onResume is posted to run once
 * the activity has finished resuming. Saved state moves through BundleState in onCreate and
 * onSaveInstanceState, and the launching intent may carry a logout reason and a deeplink.
 */
package com.ig.android.core.session.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.BundleState
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.dialog.ChooserDialogFragment
import com.ig.android.core.base.dialog.ChooserListener
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.tracking.TrackableScreen
import com.ig.android.core.commons.api.Environment
import com.ig.android.core.session.AppRestarter
import com.ig.android.core.session.R
import com.ig.android.core.session.data.Credentials
import com.ig.android.core.session.di.LoginActivityComponent
import com.ig.android.core.session.di.LoginComponentHolder
import com.ig.android.core.session.refresh.SessionRefresherView
import com.ig.core.android.commons.context.showToast
import com.ig.core.android.commons.view.hideKeyboard
import com.ig.core.android.commons.view.safeSetSelection

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login.*

private const val DEEPLINK = "deeplink"
/**
 * Holds the enum constant's name, written by intent(context, logoutReason) and turned back into
 * the enum with valueOf in onCreate.
 */
private const val LOGOUT_REASON = "logoutReason"

/**
 * Dialog tags serve two purposes: they identify shown dialogs in the fragment manager (as in
 * hideOfflineMessage), and they route button and cancel callbacks in onConfirm, onDialogResult and
 * onCancelled.
 */
private const val DIALOG_BIOMETRIC_FAILED = "biometric_decryption_failed_dialog_tag"
private const val DIALOG_BIOMETRIC_ERROR = "biometric_error_dialog_tag"
private const val DIALOG_CLEAR_CREDENTIALS_AND_BIOMETRICS = "clear_credentials_and_biometrics_dialog_tag"
private const val DIALOG_NO_INTERNET = "no_internet_dialog_tag"
private const val DIALOG_SAVE_CREDENTIALS = "save_credentials_dialog_tag"
private const val DIALOG_SAVE_CREDENTIALS_WARNING = "save_credentials_warning_dialog_tag"

/**
 * Login page where the user signs in or goes on to create an account.
 */
class LoginActivity : BaseActivity(), LoginView, ChooserListener, TrackableScreen, DualActionDialogFragment.Listener {

    /**
     * The three injected fields are filled by loginComponent().inject in onCreate, so they must
     * not be touched before that call.
     */
    @Inject lateinit var presenter: LoginPresenter
    @Inject lateinit var sessionNavigator: SessionNavigator
    @Inject lateinit var appRestarter: AppRestarter

    override val refreshSessionRequired: Boolean = false
    override val containsSensitiveData: Boolean = true
    override val screenName: String = "Login"

    /**
     * Looks up the component from LoginComponentHolder on each call, passing this activity.
     */
    private fun loginComponent(): LoginActivityComponent = LoginComponentHolder.getLoginActivityComponent(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means the fields are already set while the base class
        // runs its own creation code.
        loginComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        setupEventListeners()
        // The third argument is true only on a fresh start with no saved bundle. The logout reason
        // is null when the intent has no such extra.
        presenter.attach(this, BundleState(savedInstanceState), savedInstanceState == null,
                intent.getStringExtra(LOGOUT_REASON)?.let { SessionRefresherView.LogoutReason.valueOf(it) })
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onPause() {
        // Stops any running biometric login while the screen is in the background. onResume is
        // where the presenter gets another chance to start it.
        presenter.cancelBiometricLogin()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Handler() binds to the main looper here, so presenter.onResume runs on a later pass of
        // the message queue, after this resume callback has returned.
        Handler().post { presenter.onResume() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes into the same bundle after the framework has stored view state, and
        // onCreate receives that bundle again on recreation.
        super.onSaveInstanceState(outState)
        presenter.saveState(BundleState(outState))
    }

    private fun setupEventListeners() {
        saveCredentialsToggle.setOnClickListener {
            // toggle() runs first, so isChecked already holds the state the user just switched to
            // when it is reported.
            saveCredentialsToggle.toggle()
            presenter.onSaveCredentialsToggled(saveCredentialsToggle.isChecked)
        }

        createAccountButton.setOnClickListener {
            presenter.onCreateAccount()
        }

        livePricesButton.setOnClickListener {
            presenter.onLivePricesClicked()
        }

        login.setOnClickListener {
            presenter.onLoginClicked(username.text.toString(), password.text.toString())
        }

        // Returning true consumes the long press.
        logo.setOnLongClickListener {
            presenter.showVersion()
            true
        }

        forgottenDetails.setOnClickListener {
            presenter.onForgotPassword()
        }
    }

    override fun focusPassword() {
        password.requestFocus()
    }

    override fun openLivePrices() {
        sessionNavigator.openLivePrices(this)
    }

    override fun openPasswordRecovery() {
        sessionNavigator.openPasswordReset(this)
    }

    override fun showDebugMenu() {
        sessionNavigator.openDevelopmentPreferences(this)
    }

    override fun showLoggingIn(username: String, password: String) {
        // Forwards the deeplink from the launching intent, which is null when none was supplied,
        // so the login flow can carry it on.
        LoggingInFragment.startUsernamePassword(this, username, password, intent.getStringExtra(DEEPLINK))
    }

    /**
     * combineLatest emits nothing until both fields have each emitted once. After that, each
     * change to either field produces a new pair holding the latest text of both.
     */
    override fun observeCredentials(): Observable<Credentials.UsernameAndPassword> =
            Observables.combineLatest(username.afterTextChanged(), password.afterTextChanged()) { usernameText, passwordText ->
                Credentials.UsernameAndPassword(usernameText, passwordText)
            }

    /**
     * Tags other than these two are ignored. Confirming the no-internet dialog asks the presenter
     * for a biometric login attempt.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            DIALOG_NO_INTERNET -> {
                presenter.requestBiometricLogin()
            }
            DIALOG_CLEAR_CREDENTIALS_AND_BIOMETRICS -> {
                // Passes the credentials currently typed in the fields, not any stored ones.
                presenter.onClearCredentialsAndBiometricsConfirmed(username.text.toString(), password.text.toString())
            }
        }
    }

    override fun showUsernameMismatch() {
        val title = getString(R.string.warning_title)
        val message = getString(R.string.biometric_auth_clear_credentials_and_biometric_message)
        val confirm = getString(R.string.biometric_auth_continue)
        val negative = getString(R.string.cancel)
        DualActionDialogFragment.newInstance(DIALOG_CLEAR_CREDENTIALS_AND_BIOMETRICS, title, message, positiveButtonText = confirm, negativeButtonText = negative).show(supportFragmentManager)
    }

    override fun showBiometricError() {
        val title = getString(R.string.biometric_auth_error_title)
        val message = getString(R.string.biometric_auth_fatal_error)
        val button = getString(R.string.ok)
        SingleActionDialogFragment.newInstance(DIALOG_BIOMETRIC_FAILED, title, message, positiveButtonText = button).show(supportFragmentManager)
    }

    override fun showLoginError() {
        val title = getString(R.string.biometric_auth_error_title)
        val message = getString(R.string.biometric_auth_general_error)
        val button = getString(R.string.ok)
        SingleActionDialogFragment.newInstance(DIALOG_BIOMETRIC_ERROR, title, message, positiveButtonText = button).show(supportFragmentManager)
    }

    override fun showOfflineMessage() {
        val title = getString(R.string.error_no_internet_connection_title)
        val message = getString(R.string.error_no_internet_connection_message)
        val button = getString(R.string.ok)
        SingleActionDialogFragment.newInstance(DIALOG_NO_INTERNET, title, message, positiveButtonText = button).show(supportFragmentManager)
    }

    /**
     * The as? cast makes this a no-op when no dialog with that tag is showing.
     */
    override fun hideOfflineMessage() {
        (supportFragmentManager.findFragmentByTag(DIALOG_NO_INTERNET) as? SingleActionDialogFragment)?.dismiss()
    }

    override fun setEnvironmentVisible(visible: Boolean) {
        environmentSpinner.changeVisibility(visible)
    }

    override fun setSaveCredentialsVisible(visible: Boolean) {
        saveCredentialsToggle.changeVisibility(visible)
    }

    override fun setLivePricesVisible(visible: Boolean) {
        livePricesButton.changeVisibility(visible)
    }

    override fun setRememberCredentials(checked: Boolean) {
        saveCredentialsToggle.isChecked = checked
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Setting both flags makes the button's appearance follow its enabled state.
        login.isEnabled = enabled
        login.isActivated = enabled
    }

    override fun showSignUp() {
        startActivity(CreateDemoOrLiveAccountActivity.newIntent(this))
    }

    override fun setUsername(usernameText: String) {
        username.setText(usernameText)
    }

    override fun setPassword(passwordText: String) {
        password.setText(passwordText)
    }

    override fun showVersionText(text: String) {
        showToast(text, Toast.LENGTH_LONG)
    }

    override fun hideKeyboardForBiometricPrompt() {
        hideKeyboard()
    }

    override fun onEnvironmentChanged() {
        // Restarts the whole app through AppRestarter rather than only recreating this screen.
        appRestarter.restart()
    }

    override fun showProgress(visible: Boolean) {
        if (visible) {
            ProgressDialogFragment.show(supportFragmentManager, R.string.loading)
        } else {
            ProgressDialogFragment.dismiss(supportFragmentManager)
        }
    }

    override fun onDialogResult(dialogTag: String?, action: Int) {
        // String?.equals returns false for a null tag, so only results from the save-credentials
        // chooser reach the presenter.
        if (dialogTag.equals(DIALOG_SAVE_CREDENTIALS)) {
            presenter.onDialogResult(dialogTag ?: "", action)
        }
    }

    override fun onCancelled(dialogTag: String?) {
        // As in onDialogResult, only dismissal of the save-credentials chooser is reported.
        if (dialogTag.equals(DIALOG_SAVE_CREDENTIALS)) {
            presenter.onDismiss()
        }
    }

    override fun showSaveCredentialsOptions() {
        val title = getString(R.string.login_rememberme_title)
        val options = resources.getStringArray(R.array.persist_login_credentials_options)
        // The tag given to show() is the one onDialogResult and onCancelled compare against.
        ChooserDialogFragment.newInstance(title, options, getString(R.string.login_rememberme_no))
                .show(supportFragmentManager, DIALOG_SAVE_CREDENTIALS)
    }

    override fun showEnvironments(environments: List<Environment>, selected: Environment) {
        environmentSpinner.run {
            val environmentAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, environments)
                    .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            adapter = environmentAdapter
            // getPosition looks up the selected environment in the same list that backs the
            // adapter. Passing false sets the selection without animation.
            safeSetSelection(environmentAdapter.getPosition(selected), false)
            // The listener is attached last, after the adapter and initial selection are in place.
            onItemSelectedListener = selectedListener
        }
    }

    override fun showSaveCredentialsWarning() {
        val title = getString(R.string.warning_title)
        val message = getString(R.string.login_rememberme_warning)
        val button = getString(R.string.ok)
        SingleActionDialogFragment.newInstance(DIALOG_SAVE_CREDENTIALS_WARNING, title, message, positiveButtonText = button).show(supportFragmentManager)
    }

    /**
     * Created when the activity is constructed and attached to the spinner by showEnvironments.
     * The cast in onItemSelected relies on that adapter holding only Environment items.
     */
    private val selectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            presenter.setEnvironment(parent.getItemAtPosition(position) as Environment)
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    companion object {

        /**
         * Stores the enum by name so that valueOf in onCreate can rebuild it.
         */
        fun intent(context: Context, logoutReason: SessionRefresherView.LogoutReason): Intent =
                Intent(context, LoginActivity::class.java).putExtra(LOGOUT_REASON, logoutReason.name)

        /**
         * A null deeplink is stored as a null extra, so showLoggingIn passes null on to
         * LoggingInFragment.
         */
        fun intent(context: Context, deeplink: String? = null): Intent =
                Intent(context, LoginActivity::class.java).putExtra(DEEPLINK, deeplink)
    }
}
