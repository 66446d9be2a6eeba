/*
 * Shown through show(), which stores the screen name in the arguments. Both buttons report to
 * RateAppPresenter with that name, and Rate then opens the store page. The presenter is injected
 * in onCreate and is used only from button clicks, which come later.
 */
package com.ig.android.core.app.rateapp

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.R
import com.ig.android.core.base.dialog.showAllowingStateLoss
import javax.inject.Inject
import timber.log.Timber

/**
 * One fixed tag for every screen, so show() can find a dialog already added by any screen.
 */
private const val TAG = "rate_app_dialog_tag"
private const val SCREEN_ARG = "screen"

/**
 * Asks for a rating; Rate opens the app's store page.
 */
class RateAppDialogFragment : DialogFragment() {

    @Inject
    lateinit var presenter: RateAppPresenter

    /**
     * requireArguments throws if the fragment was created without show(), since show() is what
     * sets the arguments.
     */
    private val screen: String get() = requireArguments().getString(SCREEN_ARG).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IgApplication.component().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.rate_app_title)
            .setMessage(R.string.rate_app_message)
            .setPositiveButton(R.string.rate_app_rate) { _, _ ->
                presenter.onRateClicked(screen)
                // The rating is recorded before the store is opened, so it counts even when no app
                // can handle the link.
                openStorePage()
            }
            .setNegativeButton(R.string.rate_app_not_now) { _, _ -> presenter.onSkipClicked(screen) }
            .create()

    private fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            // The market scheme needs an installed app that handles it; if there is none, the
            // exception is logged and nothing else happens.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, screen: String) {
            // Skips showing while a dialog with this tag exists, so two events in a row cannot
            // stack two dialogs.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                RateAppDialogFragment().apply {
                    arguments = Bundle().apply { putString(SCREEN_ARG, screen) }
                }.showAllowingStateLoss(fragmentManager, TAG)
            }
        }
    }
}
