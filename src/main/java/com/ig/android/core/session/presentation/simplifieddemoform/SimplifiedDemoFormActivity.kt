/*
 * Hosts the demo form pages in one container and relays between them and the presenter. The
 * presenter asks for a page through showPage. Each page hands its accepted value back through
 * updateInput, and that value is applied for whichever page the container currently holds. The
 * gathered input is saved with the instance state and handed back to attachView when the activity
 * is recreated.
 */
package com.ig.android.core.session.presentation.simplifieddemoform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.session.R
import com.ig.android.core.session.data.Credentials
import com.ig.android.core.session.di.SimplifiedCreateDemoAccountComponentHolder
import com.ig.android.core.session.presentation.LoggingInFragment
import com.ig.android.core.session.presentation.simplifieddemoform.screens.DemoFormInput
import javax.inject.Inject

/**
 * The demo form one page at a time; Back returns to the previous page.
 */
class SimplifiedDemoFormActivity : BaseActivity(), SimplifiedDemoFormView {

    @Inject lateinit var presenter: SimplifiedDemoFormPresenter

    override val refreshSessionRequired: Boolean = false

    /**
     * Reads the tag of the fragment in the container, which showPage sets to the page name; throws
     * if the container is empty or the tag is not a FormPage name.
     */
    private val currentPage: FormPage
        get() = FormPage.valueOf(supportFragmentManager.findFragmentById(R.id.formContainer)!!.tag!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built with the settings before any page asks for it.
        SimplifiedCreateDemoAccountComponentHolder
            .getComponentWithSettings(this, intent.getParcelableExtra(ACCOUNT_CREATION_SETTINGS)!!)
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simplified_demo_form)
        // On a first start the bundle is null, so no input is passed and the presenter shows the
        // first page.
        presenter.attachView(this, savedInstanceState?.getParcelable(INPUT))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(INPUT, presenter.input)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Called by each page with the value it accepted.
     */
    fun updateInput(command: DemoFormInput.() -> Unit) {
        presenter.onPageDone(currentPage, command)
    }

    override fun showPage(page: FormPage) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.formContainer, page.createFragment(), page.name)
        // Only a page that replaces another goes on the back stack, so Back from the first page
        // leaves the activity rather than emptying the container.
        if (supportFragmentManager.findFragmentById(R.id.formContainer) != null) {
            transaction.addToBackStack(page.name)
        }
        transaction.commit()
        presenter.onPageShown(page)
    }

    override fun signUp(credentials: Credentials.DemoSignUp) {
        LoggingInFragment.startDemoSignUp(this, credentials)
    }

    companion object {
        private const val ACCOUNT_CREATION_SETTINGS = "account_creation_settings"
        private const val INPUT = "demo_form_input"

        fun getIntent(context: Context, accountCreationSettings: AccountCreationSettings): Intent =
            Intent(context, SimplifiedDemoFormActivity::class.java)
                .putExtra(ACCOUNT_CREATION_SETTINGS, accountCreationSettings)
    }
}
