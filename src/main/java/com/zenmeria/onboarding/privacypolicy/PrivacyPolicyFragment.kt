/*
 * Runs the privacy policy flow as a fragment without its own layout. It adds a menu item, forwards
 * taps on it to the presenter, and turns the presenter's callbacks into a progress dialog, error
 * dialogs or an external PDF viewer. Dependencies are injected in onActivityCreated, just before
 * the presenter is attached, and the presenter is detached in onDestroy. Dialogs go on the child
 * fragment manager so they are tied to this fragment. The companion show method adds at most one
 * instance per fragment manager, found by a fixed tag.
 */
package com.zenmeria.onboarding.privacypolicy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager

import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.NoUiFragment
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.hasFragmentByTag
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.communityandsupport.di.SupportAndCommunityComponentHolder

import java.io.File

import javax.inject.Inject

class PrivacyPolicyFragment : NoUiFragment(), PrivacyPolicyView {

    @Inject
    internal lateinit var presenter: PrivacyPolicyPresenter
    @Inject
    internal lateinit var buildConfigWrapper: BuildConfigWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's menu item is not added to the host's options menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_privacy_policy, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before attachView, because presenter is a lateinit field filled by
        // injection.
        injectDependencies()
        presenter.attachView(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.privacy_policy) {
            // The download starts only once a logged-in account is seen, and results come back
            // through the view callbacks rather than through this return value.
            presenter.observeLoggedIn()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun showProgress(visible: Boolean) {
        if (visible) {
            ProgressDialogFragment.show(childFragmentManager, R.string.downloading_file)
        } else {
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    override fun showNoInternetError() {
        val title = getString(R.string.error_no_internet_connection_title)
        val message = getString(R.string.error_no_internet_connection_message)
        val positiveButtonCaption = getString(R.string.ok)
        val dialog = SingleActionDialogFragment.newInstance(
            tag = "no_internet_connection_dialog",
            title = title,
            message = message,
            positiveButtonText = positiveButtonCaption
        )
        dialog.show(childFragmentManager)
    }

    override fun showPdfError() {
        val title = getString(R.string.pdf_error_title)
        val message = getString(R.string.pdf_error)
        val positiveButtonCaption = getString(R.string.ok)
        val dialog = SingleActionDialogFragment.newInstance(
            tag = "error_dialog",
            title = title,
            message = message,
            positiveButtonText = positiveButtonCaption
        )
        dialog.show(childFragmentManager)
    }

    override fun showPdf(file: File) {
        val target = Intent(Intent.ACTION_VIEW).apply {
            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read a content URI from the
            // provider, and NO_HISTORY keeps the viewer activity out of the back stack once the
            // user leaves it.
            setDataAndType(getFileUri(file), "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }

        val intent = Intent.createChooser(target, getString(R.string.select))
        startActivity(intent)
    }

    private fun getFileUri(file: File): Uri {
        val fileUri = Uri.parse(Uri.fromFile(file).toString())

        return try {
            // The authority is the application id plus ".provider", so an id of com.example.app
            // gives com.example.app.provider.
            FileProvider.getUriForFile(requireContext(), "${buildConfigWrapper.applicationId}.provider", File(fileUri.path!!))
        } catch (e: IllegalArgumentException) {
            // The file is not covered by the provider's paths, so the plain file URI is used
            fileUri
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun injectDependencies() {
        SupportAndCommunityComponentHolder.getComponent(requireActivity()).inject(this)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Adding is skipped when a fragment with this tag is already present, so repeated
            // calls keep a single instance.
            if (!fragmentManager.hasFragmentByTag(PRIVACY_POLICY_TAG)) {
                fragmentManager.beginTransaction().add(PrivacyPolicyFragment(), PRIVACY_POLICY_TAG).commit()
            }
        }

        private val PRIVACY_POLICY_TAG: String = "privacy_policy_fragment_tag"
    }
}
