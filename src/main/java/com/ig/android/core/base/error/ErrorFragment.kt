/*
 * Shows a full-screen error state whose content depends on an ErrorFragmentType stored by name in
 * the fragment's arguments. Callers add and remove it through the companion functions, which use
 * one fixed tag. Once the view is created, the fragment has its presenter injected from the
 * hosting activity or parent fragment, which must implement ErrorHandlingContainer. It then lets
 * ErrorPresenter choose which ErrorView method to call, and those methods fill the title, message
 * and image views of the inflated layout.
 */
package com.ig.android.core.base.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.R
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.base.isScreenBigEnoughForIcon
import com.ig.core.android.commons.view.setDrawables
import javax.inject.Inject

class ErrorFragment : Fragment(), ErrorView {

    @Inject
    lateinit var presenter: ErrorPresenter

    /**
     * Throws if the arguments or the type entry are missing; newInstance is what stores this
     * entry, as the enum constant's name.
     */
    private val errorType: String
        get() = arguments!!.getString(FRAGMENT_TYPE)!!

    private fun injectComponent() {
        // The host activity is tried first; if it is not a container, the parent fragment must be
        // one, or the cast throws.
        val container = (activity as? ErrorHandlingContainer) ?:
                (parentFragment as ErrorHandlingContainer)
        container.errorHandlingComponent.inject(this)
    }

    private fun resetErrorTitle() {
        requireView().findViewById<TextView>(R.id.connectionErrorTitle).setDrawables()
    }

    private fun hideErrorTitle() {
        requireView().findViewById<TextView>(R.id.connectionErrorTitle).changeVisibility(visible = false)
    }

    private fun showErrorImage() {
        if (resources.isScreenBigEnoughForIcon(R.dimen.sw_to_display_empty_state_icon)) {
            requireView().findViewById<ImageView>(R.id.connectionErrorImage).changeVisibility(visible = true)
        }
    }

    private fun showMessage(message: String) {
        requireView().findViewById<TextView>(R.id.connectionErrorMessage).text = message
    }

    private fun showErrorState(message: String) {
        with(this) {
            // The title is reset and then hidden so that the message stands alone; unlike
            // showErrorMessage, the title does not stay visible.
            resetErrorTitle()
            hideErrorTitle()
            showMessage(message)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        with(this) {
            resetErrorTitle()
            showMessage(errorMessage)
        }
    }

    override fun showDealingRestrictedError() {
        this.showErrorState(getString(R.string.dealing_restricted_message))
    }

    override fun showAccountInactiveError() {
        this.showErrorState(getString(R.string.account_inactive_message))
    }

    override fun showInRegistrationError() {
        this.showErrorState(getString(R.string.application_form_resume_message))
    }

    override fun showNoInternetError() {
        // Here the title is left as it is, and the image appears only when the screen passes the
        // size check for that dimension.
        this.showErrorImage()
        this.showMessage(getString(R.string.error_no_internet_connection_message))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run first because presenter is lateinit and throws if read before it is
        // set; valueOf throws on a stored name that matches no constant.
        injectComponent()
        presenter.presentError(this, ErrorFragmentType.valueOf(errorType))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(errorType: ErrorFragmentType): ErrorFragment {
            val fragment = ErrorFragment()
            fragment.arguments = Bundle().apply { putString(FRAGMENT_TYPE, errorType.name) }
            return fragment
        }

        @JvmOverloads
        @JvmStatic
        fun addFragment(
            fragmentManager: FragmentManager,
            @IdRes containerId: Int,
            errorType: ErrorFragmentType = ErrorFragmentType.ALLOW_TO_DETECT
        ) {
            // Skips the add while a fragment with this tag is present, so repeated calls do not
            // stack error screens.
            if (!fragmentManager.hasFragmentByTag(FRAGMENT_TAG)) {
                fragmentManager.beginTransaction()
                    .add(containerId, newInstance(errorType), FRAGMENT_TAG)
                    .commit()
            }
        }

        @JvmStatic
        fun removeFragment(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
        }

        private const val FRAGMENT_TAG = "error_fragment_tag"
        private const val FRAGMENT_TYPE = "fragment_type"
    }
}
