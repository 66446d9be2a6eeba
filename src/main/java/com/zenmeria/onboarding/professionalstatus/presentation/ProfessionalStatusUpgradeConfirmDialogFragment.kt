/*
 * DialogFragment that is meant to be built through show. show stores the type as a serializable
 * argument, and onCreateDialog injects the fragment, reads the type back and asks the resources
 * provider for the title and message.
 */
package com.zenmeria.onboarding.professionalstatus.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.professionalstatus.di.ProfessionalStatusComponentHolder
import com.zenmeria.onboarding.professionalstatus.model.ProfessionalStatusUpgradeDialogResourcesProvider
import com.zenmeria.onboarding.professionalstatus.model.StatusConfirmationDialogType
import javax.inject.Inject

/**
 * Tells the client that the professional status application was approved or rejected.
 */
class ProfessionalStatusUpgradeConfirmDialogFragment : DialogFragment() {

    @Inject
    lateinit var resourcesProvider: ProfessionalStatusUpgradeDialogResourcesProvider

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection happens here, so resourcesProvider is set before the builder uses it,
        // including when the dialog is recreated.
        ProfessionalStatusComponentHolder.from(requireActivity()).inject(this)
        // The cast fails if the argument is missing, which is why the fragment must come from
        // show.
        val type = requireArguments().getSerializable(ARG_TYPE) as StatusConfirmationDialogType
        return AlertDialog.Builder(requireContext())
            .setTitle(resourcesProvider.getStatusTitle(type))
            .setMessage(resourcesProvider.getStatusMessage(type))
            .setPositiveButton(R.string.ok, null)
            .create()
    }

    companion object {
        const val TAG = "professional_status_confirm_dialog"
        private const val ARG_TYPE = "type"

        fun show(fragmentManager: FragmentManager, type: StatusConfirmationDialogType) {
            // The tag check stops a second dialog from being added while one already exists, for
            // example when onScreenShown runs again before the first is dismissed.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                ProfessionalStatusUpgradeConfirmDialogFragment().apply {
                    arguments = Bundle().apply { putSerializable(ARG_TYPE, type) }
                }.show(fragmentManager, TAG)
            }
        }
    }
}
