package com.ig.android.core.session.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.setHtmlTextWithClickableLinks
import com.ig.android.core.session.R
import com.ig.android.core.session.data.Credentials
import com.ig.android.core.session.di.CreateDemoAccountComponentHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_create_demo_account.*

/**
 * The demo sign-up form on one screen: each field is checked when it loses focus and all of them
 * again on submit.
 */
class CreateDemoAccountActivity : BaseActivity(), CreateDemoAccountView, DualActionDialogFragment.Listener {

    @Inject lateinit var presenter: CreateDemoAccountPresenter

    override val refreshSessionRequired: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        CreateDemoAccountComponentHolder.getComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_demo_account)
        forename.onFocusChange(presenter::onForenameFocusChange)
        surname.onFocusChange(presenter::onSurnameFocusChange)
        email.onFocusChange(presenter::onEmailFocusChange)
        username.onFocusChange(presenter::onUsernameFocusChange)
        password.onFocusChange(presenter::onPasswordFocusChange)
        submitButton.setOnClickListener { presenter.submit(userInput()) }
        presenter.attachView(this, intent.getParcelableExtra(ACCOUNT_CREATION_SETTINGS)!!, savedInstanceState == null)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun EditText.onFocusChange(listener: (Boolean, String) -> Unit) =
        setOnFocusChangeListener { _, hasFocus -> listener(hasFocus, text.toString()) }

    private fun userInput() = CreateDemoAccountPresenter.UserInput(
        forename = forename.text.toString(),
        surname = surname.text.toString(),
        email = email.text.toString(),
        username = username.text.toString(),
        phoneNumber = phone.text.toString(),
        password = password.text.toString()
    )

    private fun TextInputLayout.showError(isVisible: Boolean, errorMessage: String) {
        error = if (isVisible) errorMessage else null
        isErrorEnabled = isVisible
    }

    override fun setProgressVisibility(isVisible: Boolean) = progress.changeVisibility(isVisible)

    override fun setEmailSpinnerVisible(isVisible: Boolean) = emailProgress.changeVisibility(isVisible)

    override fun setForenameSpinnerVisible(isVisible: Boolean) = forenameProgress.changeVisibility(isVisible)

    override fun setSurnameSpinnerVisible(isVisible: Boolean) = surnameProgress.changeVisibility(isVisible)

    override fun showGdprConsent() {
        DualActionDialogFragment.newInstance(
            GDPR_CONSENT_DIALOG_TAG,
            getString(R.string.create_account_gdpr_consent),
            positiveButtonText = getString(R.string.yes),
            negativeButtonText = getString(R.string.no)
        ).show(supportFragmentManager)
    }

    override fun onConfirm(dialogTag: String, extras: Bundle) {
        if (dialogTag == GDPR_CONSENT_DIALOG_TAG) presenter.showCredentials(userInput())
    }

    override fun onNegativeClick(dialogTag: String, extras: Bundle) {
        if (dialogTag == GDPR_CONSENT_DIALOG_TAG) presenter.previewCredentials(userInput())
    }

    override fun showNetworkError() {
        SingleActionDialogFragment.newInstance(
            NETWORK_ERROR_DIALOG_TAG,
            getString(R.string.error_no_internet_connection_title),
            getString(R.string.error_no_internet_connection_message),
            positiveButtonText = getString(R.string.ok)
        ).show(supportFragmentManager)
    }

    override fun onCredentialsReady(signUpData: Credentials.DemoSignUp) {
        LoggingInFragment.startDemoSignUp(this, signUpData)
    }

    override fun setTermsText(termsText: String) = terms.setHtmlTextWithClickableLinks(presenter::openUrl, termsText)

    override fun setMoreInfoText(moreInfoText: String) = moreInfo.setHtmlTextWithClickableLinks(presenter::openUrl, moreInfoText)

    override fun setEmailErrorVisibility(isVisible: Boolean, errorMessage: String) = emailLayout.showError(isVisible, errorMessage)

    override fun setPasswordErrorVisibility(isVisible: Boolean, errorMessage: String) = passwordLayout.showError(isVisible, errorMessage)

    override fun setUsernameErrorVisibility(isVisible: Boolean, errorMessage: String) = usernameLayout.showError(isVisible, errorMessage)

    override fun setForenameErrorVisibility(isVisible: Boolean, errorMessage: String) = forenameLayout.showError(isVisible, errorMessage)

    override fun setSurnameErrorVisibility(isVisible: Boolean, errorMessage: String) = surnameLayout.showError(isVisible, errorMessage)

    override fun setUsernameHintVisibility(isVisible: Boolean, hint: String?) {
        usernameLayout.helperText = hint.takeIf { isVisible }
    }

    override fun setPasswordHintVisibility(isVisible: Boolean, hint: String?) {
        passwordLayout.helperText = hint.takeIf { isVisible }
    }

    companion object {
        private const val ACCOUNT_CREATION_SETTINGS = "account_creation_settings"
        private const val GDPR_CONSENT_DIALOG_TAG = "gdpr_consent_dialog_tag"
        private const val NETWORK_ERROR_DIALOG_TAG = "network_error_dialog_tag"

        fun getIntent(context: Context, accountCreationSettings: AccountCreationSettings): Intent =
            Intent(context, CreateDemoAccountActivity::class.java)
                .putExtra(ACCOUNT_CREATION_SETTINGS, accountCreationSettings)
    }
}
