/*
 * The mode extra set by the three intent builders picks the Dagger component, and with it the
 * presenter, that this screen injects. The activity then acts as the presenter's view. It adds the
 * form fragment when given an address, shows loading, error, upgrade-closed and contact states,
 * and passes the menu, continue and back actions to the presenter.
 */
package com.zenmeria.onboarding.createaccount.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.tracking.RegistrationSource
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.createaccount.di.CreateAccountComponentHolder
import com.zenmeria.onboarding.createaccount.di.CreateAccountInjector
import com.zenmeria.onboarding.createaccount.di.ResumeAccountComponentHolder
import com.zenmeria.onboarding.createaccount.di.UpgradeAccountComponentHolder
import kotlinx.android.synthetic.main.activity_create_account.*
import javax.inject.Inject

/**
 * Hosts the account application form: a new live account (logged out), an upgrade of a logged-in
 * client to live, or the resumption of a pending registration.
 */
class CreateAccountActivity : BaseActivity(), CreateAccountView {

    @Inject
    lateinit var presenter: CreateAccountPresenter

    @Inject
    lateinit var navigator: OnboardingNavigator

    /**
     * Lazy, because the intent exists only once the activity is running. A missing or foreign
     * extra makes the cast throw on first read.
     */
    private val mode: Mode by lazy { intent.getSerializableExtra(EXTRA_MODE) as Mode }

    /**
     * Only UPGRADE and RESUME, the modes opened by a logged-in client, report true.
     */
    override val refreshSessionRequired: Boolean
        get() = mode != Mode.CREATE

    /**
     * The component of this screen's flow; the form fragment is injected from it too.
     */
    val injector: CreateAccountInjector by lazy {
        when (mode) {
            // Only CREATE carries settings, which its component needs; a missing extra throws at
            // the !!.
            Mode.CREATE -> CreateAccountComponentHolder.getComponent(this, intent.getParcelableExtra(EXTRA_SETTINGS)!!)
            Mode.UPGRADE -> UpgradeAccountComponentHolder.getComponent(this)
            Mode.RESUME -> ResumeAccountComponentHolder.getComponent(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate. Reading injector here also computes mode once, and the
        // lazy keeps that value for the activity's life.
        injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_account)
        continueButton.setOnClickListener { presenter.onContinue() }
        // Only the UPGRADE and RESUME builders set a source, so CREATE gives null. The third
        // argument is true only on first creation with a source: a first upgrade launch gives
        // true, the same screen after rotation gives false, and CREATE always gives false.
        val source = intent.getSerializableExtra(EXTRA_SOURCE) as RegistrationSource?
        presenter.attach(this, source, savedInstanceState == null && source != null)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_account, menu)
        return true
    }

    /**
     * Both menu actions go to the presenter; any other item falls through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.contactUs -> {
            presenter.showContactDetails()
            true
        }
        R.id.close -> {
            presenter.onCloseRequested()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Leaves the back decision to the presenter. It passes the form fragment when that
        // fragment implements FragmentBackButtonNavigationHandler, and null otherwise.
        presenter.onBackPressed(supportFragmentManager.findFragmentById(R.id.formContainer) as? FragmentBackButtonNavigationHandler)
    }

    override fun openUrl(url: String) {
        // Adds a form only if none is there yet. A second address while a form exists is ignored,
        // and a form restored after recreation is kept.
        val form = supportFragmentManager.findFragmentById(R.id.formContainer) as? CreateAccountFormFragment
        if (form == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.formContainer, CreateAccountFormFragment.newInstance(url))
                .commit()
        }
    }

    /**
     * Two loading styles, the progress indicator and the full loading view; hideLoading clears
     * both.
     */
    override fun showLoadingIndicator() {
        progress.setVisible(true)
    }

    override fun showLoadingView() {
        loadingView.setVisible(true)
    }

    override fun hideLoading() {
        loadingView.setVisible(false)
        progress.setVisible(false)
    }

    override fun showUpgradeStep() {
        // Starts a fresh UPGRADE screen with the default source and finishes this one, so back
        // does not return here.
        startActivity(createIntent(this, RegistrationSource.DEFAULT))
        finish()
    }

    override fun showCreateStep() {
        // Together with showUpgradeClosed, swaps the visibility of the form container and the
        // closed view.
        upgradeClosedView.setVisible(false)
        formContainer.setVisible(true)
    }

    override fun showContactDetailsInfo(info: String) {
        // The contact info is formatted into the contact details string as its argument.
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_CONTACT_DETAILS,
            title = getString(R.string.create_account_contact_us),
            message = getString(R.string.create_account_contact_details, info),
            positiveButtonText = getString(R.string.ok)
        ).show(supportFragmentManager)
    }

    override fun showUpgradeClosed() {
        formContainer.setVisible(false)
        upgradeClosedView.setVisible(true)
    }

    override fun showError() {
        // Hides both loading views before showing the error text; no method here hides the error
        // again.
        hideLoading()
        errorText.setVisible(true)
    }

    companion object {
        /**
         * The keys are private, so only the builders below set these extras.
         */
        private const val EXTRA_MODE = "mode"
        private const val EXTRA_SETTINGS = "account_creation_settings"
        private const val EXTRA_SOURCE = "registration_source"
        private const val DIALOG_CONTACT_DETAILS = "contact_details"

        /**
         * A new live account for a client who is not logged in, with the country and language
         * chosen.
         */
        fun createIntent(context: Context, settings: AccountCreationSettings): Intent =
            Intent(context, CreateAccountActivity::class.java)
                .putExtra(EXTRA_MODE, Mode.CREATE)
                .putExtra(EXTRA_SETTINGS, settings)

        /**
         * A live account for the logged-in client, opened from [source].
         */
        fun createIntent(context: Context, source: RegistrationSource): Intent =
            Intent(context, CreateAccountActivity::class.java)
                .putExtra(EXTRA_MODE, Mode.UPGRADE)
                .putExtra(EXTRA_SOURCE, source)

        /**
         * The logged-in client's pending registration, opened from [source].
         */
        fun resumeIntent(context: Context, source: RegistrationSource): Intent =
            Intent(context, CreateAccountActivity::class.java)
                .putExtra(EXTRA_MODE, Mode.RESUME)
                .putExtra(EXTRA_SOURCE, source)
    }
}
