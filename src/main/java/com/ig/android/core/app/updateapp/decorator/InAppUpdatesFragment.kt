/*
 * Headless fragment that serves as the view for InAppUpdatesPresenter. It injects the presenter in
 * onCreate, attaches itself, and then turns the presenter's callbacks into UI: a no-connection
 * dialog, access to the host activity for the update flow, or a snackbar that offers a restart.
 * The presenter is told whether the host is LoginActivity, which decides whether an available
 * update is offered at once. onDestroyView detaches the fragment, and that clears all of the
 * presenter's subscriptions.
 */
package com.ig.android.core.app.updateapp.decorator

import android.app.Activity
import android.os.Bundle

import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.R
import com.ig.android.core.base.NoUiFragment
import com.ig.android.core.base.SnackbarAction
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.showSnackBar
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.session.presentation.LoginActivity

import javax.inject.Inject

private const val DIALOG_NO_CONNECTION_TAG = "no_internet_connection_dialog"

class InAppUpdatesFragment : NoUiFragment(), InAppUpdatesView {

    @Inject
    lateinit var presenter: InAppUpdatesPresenter

    private fun injectDependencies() {
        IgApplication.component().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before attachView, because presenter is lateinit and reading it
        // earlier throws.
        injectDependencies()
        presenter.attachView(this, activity is LoginActivity)
    }

    override fun showNoInternetDialog() {
        SingleActionDialogFragment.newInstance(
            DIALOG_NO_CONNECTION_TAG,
            getString(R.string.error_no_internet_connection_title),
            getString(R.string.error_no_internet_connection_message),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    override fun runOnActivity(command: (Activity) -> Unit) {
        // Runs the command synchronously on the current host activity and throws if the fragment
        // has no activity at this moment.
        command(activity!!)
    }

    override fun showUpdateDownloadedSnackbar() {
        // The snackbar lasts 8000 ms, and its restart action calls completeUpdate, which resets
        // the interactor.
        activity!!.showSnackBar(
                SnackbarType.CONFIRMATION,
                getString(R.string.update_downloaded_info),
                8000,
                SnackbarAction(
                        getString(R.string.restart).capitalize(),
                        { _ -> presenter.completeUpdate() }
                )
        )
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }
}
