/*
 * Opens a login form from its intent. The address goes into a form fragment, the title goes into
 * the action bar, and the dismissible flag decides what the back button does.
 */
package com.zenmeria.onboarding.annualkyc.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.annualkyc.di.AnnualKycComponentHolder
import javax.inject.Inject

/**
 * Hosts a form the client must fill in on logging in, such as the annual KYC review. A form that
 * may not be dismissed can only be left by leaving the session.
 */
class AnnualKycActivity : BaseActivity() {

    @Inject
    lateinit var navigator: OnboardingNavigator

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so navigator is set before any base-class creation code
        // runs.
        AnnualKycComponentHolder.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_container)
        title = intent.getStringExtra(EXTRA_TITLE)
        // Only on first creation. After recreation the fragment manager restores the existing form
        // fragment, and replacing it would reload the page.
        if (savedInstanceState == null) {
            // The url extra is required; if it is missing, the !! throws here.
            supportFragmentManager.beginTransaction()
                .replace(R.id.formContainer, AnnualKycFormFragment.newInstance(intent.getStringExtra(EXTRA_URL)!!))
                .commit()
        }
    }

    override fun onBackPressed() {
        // A missing flag reads as false, so a form counts as not dismissible unless the intent
        // says it is.
        if (intent.getBooleanExtra(EXTRA_DISMISSIBLE, false)) {
            finish()
        } else {
            // Goes home through the navigator instead of finishing. super.onBackPressed is never
            // called from this method.
            navigator.openHome(this)
        }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DISMISSIBLE = "dismissible"

        fun createIntent(context: Context, url: String, title: String, dismissible: Boolean): Intent =
            Intent(context, AnnualKycActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_DISMISSIBLE, dismissible)
    }
}
