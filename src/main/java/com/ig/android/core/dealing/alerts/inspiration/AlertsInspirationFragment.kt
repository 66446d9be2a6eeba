/*
 * Hosts the alerts inspiration screen as a passive view: the presenter decides whether the
 * alerts-settings link or the inspirations list is shown, and the fragment applies those calls and
 * forwards link clicks back. onViewCreated injects dependencies, attaches the presenter and wires
 * the click, and onDestroyView detaches it, so the presenter reaches the view only while one
 * exists. The companion lets a host add a single tagged instance into its own container and later
 * remove it by the same tag.
 */
package com.ig.android.core.dealing.alerts.inspiration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.tabs.InitialScreen
import com.ig.android.core.dealing.di.TradesComponentHolder
import com.ig.android.core.dealing.inspirations.presentation.InspirationsFragment
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.core.android.commons.view.setVisible
import javax.inject.Inject

class AlertsInspirationFragment : Fragment(), AlertsInspirationView {

    @Inject lateinit var presenter: AlertsInspirationPresenter
    @Inject lateinit var navigator: DealingNavigator

    private fun injectDependencies() {
        TradesComponentHolder.fromActivity(activity!!).injectAlertsInspiration(this@AlertsInspirationFragment)
    }

    override fun openAlertsSettings() {
        navigator.openSettings(context!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_alerts_inspiration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first: presenter is lateinit, and attachView may call straight back
        // into setAlertsSettingsVisible, which needs the view that exists by now.
        injectDependencies()
        presenter.attachView(this)
        requireView().findViewById<TextView>(R.id.alertsSettings).setOnClickListener { presenter.onAlertsSettingsClicked() }
    }

    override fun setAlertsSettingsVisible(visible: Boolean) {
        val alertsSettings = requireView().findViewById<TextView>(R.id.alertsSettings)
        alertsSettings.setVisible(visible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching drops the subscription, so no update reaches a view that is gone; the next
        // onViewCreated attaches again.
        presenter.detachView()
    }

    override fun showInspirations(show: Boolean) {
        if (show) {
            // The child fragment manager ties the list to this fragment, and the list opens on the
            // new-alert screen.
            InspirationsFragment.show(
                R.id.inspirationsListContainer,
                childFragmentManager,
                InitialScreen.NEW_ALERT
            )
        } else {
            InspirationsFragment.hide(childFragmentManager)
        }
    }

    companion object {

        private const val NO_ALERTS_FRAGMENT_TAG = "no_alerts_fragment"

        fun removeNoAlertsFragment(fragmentManager: FragmentManager) {
            with(fragmentManager) {
                findFragmentByTag(NO_ALERTS_FRAGMENT_TAG)
                    ?.let { beginTransaction().remove(it).commit() }
            }
        }

        fun addNoAlertsFragment(fragmentManager: FragmentManager, @IdRes containerId: Int) {
            // The tag check keeps repeated calls from adding a second copy to the container.
            if (!fragmentManager.hasFragmentByTag(NO_ALERTS_FRAGMENT_TAG)) {
                fragmentManager.beginTransaction()
                    .add(containerId, AlertsInspirationFragment(), NO_ALERTS_FRAGMENT_TAG)
                    .commit()
            }
        }
    }
}
