/*
 * Shows the agreements still to accept in a list fed by the injected adapter, and leaves every
 * decision to the presenter. Clicks on submit, retry and back go to the presenter, which calls
 * back into the view methods to switch between loading, content and error, open documents, show
 * dialogs and end the screen. The presenter is attached last in onCreate, after the list and
 * buttons are wired, and receives the saved Bundle to restore from; it is detached in onDestroy.
 */
package com.zenmeria.onboarding.customeragreements.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.showSnackBar
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsData
import com.zenmeria.onboarding.restrictedaccount.di.RestrictedAccountComponentHolder
import kotlinx.android.synthetic.main.activity_customer_agreements.*
import javax.inject.Inject

/**
 * The agreements the client has still to accept: tick them one by one or all at once, read each
 * one's document, and submit.
 */
class CustomerAgreementsActivity : BaseActivity(), CustomerAgreementsView {

    @Inject
    lateinit var presenter: CustomerAgreementsPresenter

    @Inject
    lateinit var adapter: CustomerAgreementsAdapter

    @Inject
    lateinit var navigator: OnboardingNavigator

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        RestrictedAccountComponentHolder.get(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_agreements)
        agreementsList.layoutManager = LinearLayoutManager(this)
        agreementsList.adapter = adapter
        submitButton.setOnClickListener { presenter.onSubmit() }
        retryButton.setOnClickListener { presenter.onRetry() }
        // This runs last so the presenter's first calls find the list and buttons ready;
        // savedInstanceState is null on a fresh start.
        presenter.attachView(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state into the same Bundle that it later receives in
        // attachView.
        presenter.saveState(outState)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Back does not finish the screen directly; the presenter decides, and ends the screen through
     * close or cancel.
     */
    override fun onBackPressed() {
        presenter.onDismiss()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        submitButton.isEnabled = enabled
    }

    /**
     * startActivity throws ActivityNotFoundException when no app can view the link.
     */
    override fun openLink(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    override fun showAgreements(customerAgreementsData: CustomerAgreementsData) {
        adapter.setAgreementsData(customerAgreementsData)
    }

    override fun showLoading() {
        agreementsProgress.setVisible(true)
    }

    override fun hideLoading() {
        agreementsProgress.setVisible(false)
    }

    /**
     * The content and error views are shown one at a time, while the loading indicator is toggled
     * on its own.
     */
    override fun showContent() {
        loadErrorView.setVisible(false)
        agreementsContent.setVisible(true)
    }

    override fun showLoadError() {
        agreementsContent.setVisible(false)
        loadErrorView.setVisible(true)
    }

    override fun close() {
        finish()
    }

    /**
     * RESULT_CANCELED tells the caller the agreements were not accepted, in contrast to the
     * RESULT_OK set by showSendSuccess.
     */
    override fun cancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * The agreements are accepted: the session is refreshed so the account's restriction is read
     * again.
     */
    override fun showSendSuccess() {
        navigator.navigateToRefreshSession(this, true)
        setResult(RESULT_OK)
        finish()
    }

    override fun showError(message: String) {
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_ERROR,
            title = getString(R.string.sorry),
            message = message,
            positiveButtonText = getString(R.string.ok)
        ).show(supportFragmentManager)
    }

    override fun showNoConnection() {
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_NO_CONNECTION,
            title = getString(R.string.error_no_internet_connection_title),
            message = getString(R.string.error_no_internet_connection_message),
            positiveButtonText = getString(R.string.ok)
        ).show(supportFragmentManager)
    }

    override fun showSelectAllHint() {
        agreementsList.showSnackBar(SnackbarType.INFO, getString(R.string.customer_agreements_select_all_hint))
    }

    companion object {
        /**
         * Each dialog kind has its own tag, so the fragment manager can tell the error dialog and
         * the no-connection dialog apart.
         */
        private const val DIALOG_ERROR = "agreements_error"
        private const val DIALOG_NO_CONNECTION = "no_connection"

        fun createIntent(context: Context) = Intent(context, CustomerAgreementsActivity::class.java)
    }
}
