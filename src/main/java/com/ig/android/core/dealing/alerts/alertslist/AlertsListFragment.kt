/*
 * Shows the alerts of one status in a list, with a progress indicator, an error view, an
 * empty-list placeholder and a details dialog on item click. newInstance stores the status's api
 * name in the arguments, and getAlertStatus maps it back. onViewCreated injects the presenter and
 * adapter, sets up the list, then attaches the presenter with this view and the status. From then
 * on the presenter drives the screen through the AlertsListView callbacks, and pager visibility,
 * pause and resume are forwarded to it. onDestroyView detaches it again.
 */
package com.ig.android.core.dealing.alerts.alertslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.alertdetails.AlertDetailsDialogFragment
import com.ig.android.core.dealing.alerts.di.AlertsComponentHolder
import com.ig.android.core.dealing.alerts.inspiration.AlertsInspirationFragment
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.alerts.model.AlertModel
import com.ig.android.core.dealing.alerts.model.AlertStatus
import kotlinx.android.synthetic.main.fragment_alerts_list.*
import javax.inject.Inject

class AlertsListFragment : PagerVisibilityAwareFragment(), AlertsListView, ErrorHandlingContainer {

    @Inject
    lateinit var presenter: AlertsListPresenter

    @Inject
    lateinit var alertsAdapter: AlertsListAdapter

    /**
     * The component is looked up per host activity, and activity!! throws if the fragment is not
     * attached.
     */
    private fun getAlertsComponent() = AlertsComponentHolder.forActivity(activity!!)

    private fun getAlertStatus(): AlertStatus {
        // Both !! throw if the fragment was not built through newInstance, because the status
        // argument would then be absent.
        val alertStatusApiName = arguments!!.getString(ALERT_STATUS)!!
        return AlertStatus.fromApiName(alertStatusApiName)
    }

    private fun injectDependencies() {
        getAlertsComponent().inject(this)
    }

    companion object {
        private const val ALERT_STATUS = "alert_status"
        private const val DIALOG_ERROR = "dialog_error"

        fun newInstance(alertStatus: AlertStatus): AlertsListFragment {
            val fragment = AlertsListFragment()
            // Copies any existing arguments, or starts from an empty bundle when none are set, so
            // the status key is added rather than replacing other entries.
            fragment.arguments = Bundle(fragment.arguments ?: Bundle.EMPTY).apply {
                putString(ALERT_STATUS, alertStatus.apiName)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_alerts_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so the lateinit presenter and alertsAdapter throw if they are
        // touched before onViewCreated.
        injectDependencies()
        alertsList.attachView()
        alertsList.setEmptyView(alertsInspirationContainer)
        alertsList.adapter = alertsAdapter
        val context = alertsList.context
        // The divider follows the layout manager's orientation, and the cast fails unless the list
        // uses a LinearLayoutManager or a subclass of it.
        val orientation = (alertsList.layoutManager as LinearLayoutManager).orientation
        alertsList.addItemDecoration(DividerItemDecoration(context, orientation))
        // Runs last so that the presenter's first callbacks find the adapter and empty view
        // already in place.
        presenter.attach(this, getAlertStatus())
    }

    override fun showInspiration() {
        AlertsInspirationFragment.addNoAlertsFragment(childFragmentManager, R.id.alertsInspirationContainer)
    }

    override fun hideInspiration() {
        AlertsInspirationFragment.removeNoAlertsFragment(childFragmentManager)
    }

    override fun showProgress(visible: Boolean) {
        alertsProgress.changeVisibility(visible)
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.onStart()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.onStop()
    }

    override fun showAlerts(alerts: List<AlertModel>, canBeDeleted: Boolean) {
        // The click handler is passed again with every update, and each tap opens the details
        // dialog for the tapped alert.
        alertsAdapter.update(alerts, canBeDeleted) { alertDetailsModel ->
            onItemClickListener(alertDetailsModel)
        }
    }

    private fun onItemClickListener(model: AlertDetailsModel) {
        // Shown through the parent fragment manager, and fragmentManager!! requires the fragment
        // to be attached.
        AlertDetailsDialogFragment.newInstanceFromModel(model).show(fragmentManager!!, "alertDetailsDialogFragmentTag")
    }

    override fun showError() {
        // The error fragment is added to the errorView container before the container is shown,
        // and hideError undoes this in reverse order.
        ErrorFragment.addFragment(childFragmentManager, R.id.errorView)
        errorView.visibility = View.VISIBLE
    }

    override fun hideError() {
        errorView.visibility = View.GONE
        ErrorFragment.removeFragment(childFragmentManager)
    }

    override fun onDestroyView() {
        // Clearing the adapter and then detaching drops the presenter's subscriptions and view
        // reference, so no callback reaches views that are being destroyed.
        alertsList.adapter = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Errors are handled through the same alerts component used for injection.
     */
    override val errorHandlingComponent: ErrorHandlingComponent get() = getAlertsComponent()

    override fun showErrorDialog() {
        SingleActionDialogFragment.newInstance(DIALOG_ERROR, getString(R.string.error),
                getString(R.string.error_alert_service_connection_failed), positiveButtonText = getString(R.string.ok)).show(
                childFragmentManager)
    }

}
