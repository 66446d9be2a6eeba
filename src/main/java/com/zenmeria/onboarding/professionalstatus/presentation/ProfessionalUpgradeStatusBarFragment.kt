/*
 * Inflates the upgrade bar, fills its presenter from the activity's professional-status component
 * once the view exists, and sends each tap on the bar to the presenter's openUpgradeForm. The
 * presenter holds this fragment only from onResume to onPause. Its calls on the view show or hide
 * the bar, disable it, set its label, start the splash screen activity with a form URL, or show a
 * no-connection dialog.
 */
package com.zenmeria.onboarding.professionalstatus.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.professionalstatus.di.ProfessionalStatusComponentHolder
import kotlinx.android.synthetic.main.fragment_professional_upgrade_bar.*
import javax.inject.Inject

/**
 * The bar that offers eligible clients the professional status application, or tells them it is
 * pending.
 */
class ProfessionalUpgradeStatusBarFragment : Fragment(), UpgradeBarView {

    @Inject
    lateinit var presenter: UpgradeToProfessionalBarPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_professional_upgrade_bar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any click can reach the listener and before onResume attaches, since both
        // read the lateinit presenter, which throws if read while unset.
        ProfessionalStatusComponentHolder.from(requireActivity()).inject(this)
        upgradeBar.setOnClickListener { presenter.openUpgradeForm() }
    }

    override fun onResume() {
        super.onResume()
        // Attached on each resume and detached in onPause, so the presenter holds this fragment
        // only while it is in the foreground.
        presenter.attach(this)
    }

    override fun onPause() {
        presenter.detach()
        super.onPause()
    }

    override fun onLoadFailed() {
        upgradeBar.setVisible(false)
    }

    override fun openForm(url: String) {
        startActivity(ProfessionalStatusUpgradeSplashScreenActivity.getIntent(requireContext(), url))
    }

    override fun showNoConnection() {
        SingleActionDialogFragment.newInstance(
            tag = DIALOG_NO_CONNECTION,
            title = getString(R.string.error_no_internet_connection_title),
            message = getString(R.string.error_no_internet_connection_message),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    override fun showInProgressState() {
        // A disabled view no longer performs clicks, so further taps do not reach openUpgradeForm.
        upgradeBar.isEnabled = false
    }

    override fun setLabel(label: String) {
        upgradeBarLabel.text = label
    }

    override fun show() {
        upgradeBar.setVisible(true)
    }

    companion object {
        const val TAG = "professional_upgrade_bar"
        private const val DIALOG_NO_CONNECTION = "no_connection"
    }
}
