/*
 * Activity that shows the offer and, when the presenter allows it, swaps the application form into
 * formContainer while hiding the offer content. The form url arrives as an extra from getIntent
 * and is read only when apply is tapped. After recreation, a form fragment already in
 * formContainer is detected and the offer stays hidden.
 */
package com.zenmeria.onboarding.professionalstatus.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.imageloader.ImageLoader
import com.ig.android.core.base.imageloader.ImageLoaderRequest
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.professionalstatus.di.ProfessionalStatusComponentHolder
import kotlinx.android.synthetic.main.activity_professional_status_splash.*
import javax.inject.Inject

/**
 * Offers the professional status application, then hosts its form.
 */
class ProfessionalStatusUpgradeSplashScreenActivity : BaseActivity(), ProfessionalStatusUpgradeSplashScreenView {

    @Inject
    lateinit var presenter: ProfessionalStatusUpgradeSplashScreenPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and imageLoader are set for the steps
        // below.
        ProfessionalStatusComponentHolder.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_professional_status_splash)
        // The splash picture comes from a drawable resource through the injected image loader.
        imageLoader.load(ImageLoaderRequest(resourceId = R.drawable.professional_status_splash, target = splashImage))
        // The url is read when the button is tapped, so a missing extra makes !! throw only then.
        applyButton.setOnClickListener { presenter.onApplyClicked(intent.getStringExtra(EXTRA_FORM_URL)!!) }
        // attach sets the title and marks the splash as seen, and it does so each time the
        // activity is created.
        presenter.attach(this)
        // The fragment manager restores fragments on recreation, so an existing form in
        // formContainer means the offer content must stay hidden.
        if (supportFragmentManager.findFragmentById(R.id.formContainer) != null) splashContent.setVisible(false)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showTitle(titleRes: Int) {
        splashTitle.setText(titleRes)
    }

    override fun showForm(url: String) {
        // The offer is hidden before the form goes into formContainer.
        splashContent.setVisible(false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.formContainer, ProfessionalStatusUpgradeFormFragment.newInstance(url))
            .commit()
    }

    override fun showNoConnection() {
        // Offline taps show this dialog instead of the form, and the offer stays visible.
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_NO_CONNECTION,
            title = getString(R.string.error_no_internet_connection_title),
            message = getString(R.string.error_no_internet_connection_message),
            positiveButtonText = getString(R.string.ok)
        ).show(supportFragmentManager)
    }

    companion object {
        private const val EXTRA_FORM_URL = "form_url"
        private const val DIALOG_NO_CONNECTION = "no_connection"

        /**
         * formUrl must be set here, because the apply button reads it with !!.
         */
        fun getIntent(context: Context, formUrl: String): Intent =
            Intent(context, ProfessionalStatusUpgradeSplashScreenActivity::class.java).putExtra(EXTRA_FORM_URL, formUrl)
    }
}
