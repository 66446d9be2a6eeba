/*
 * Shows one alert's details in an expanded bottom sheet and forwards user actions to a presenter
 * that drives the display. The sheet is created through the companion factories, which store an
 * AlertDetailsMode in the arguments. onViewCreated reads that mode back to build the injection
 * component, attaches the presenter, then subscribes debounced clicks. The presenter calls back
 * through the AlertDetailsView methods to fill text views, toggle progress, open dialogs or
 * navigate. Dialog answers return through onConfirm, keyed by the file-level tags, and
 * onDestroyView detaches the presenter and drops the click subscriptions.
 */
package com.ig.android.core.dealing.alerts.alertdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.ExpandedBottomSheetDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.di.AlertDetailsComponentHolder
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.alerts.presentation.EditAlertActivity
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.navigation.DealingNavigator

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.fragment_alert_details.*

import javax.inject.Inject

class AlertDetailsDialogFragment : ExpandedBottomSheetDialogFragment(),
    AlertDetailsView,
    DualActionDialogFragment.Listener {

    companion object {

        private const val ALERT_DETAILS_MODE = "alertDetailsMode"

        /**
         * Copies any existing arguments so the mode is added rather than replacing them; on a
         * freshly constructed fragment arguments is null, so the copy starts from Bundle.EMPTY.
         */
        private fun createWithMode(mode: AlertDetailsMode): AlertDetailsDialogFragment {
            val df = AlertDetailsDialogFragment()
            val args: Bundle = Bundle(df.arguments ?: Bundle.EMPTY)
            args.putParcelable(ALERT_DETAILS_MODE, mode)
            df.arguments = args
            return df
        }

        /**
         * Use when the full model is already at hand; newInstanceFromId carries only the id.
         */
        fun newInstanceFromModel(alertDetailsModel: AlertDetailsModel) =
            createWithMode(AlertDetailsModelMode(alertDetailsModel))

        fun newInstanceFromId(alertId: String) =
            createWithMode(AlertDetailsIdMode(alertId))
    }


    /**
     * Set by injectDependencies in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: AlertDetailsPresenter

    @Inject
    lateinit var navigator: DealingNavigator

    private fun injectDependencies() {
        // Both !! assume the fragment was built through createWithMode; a fragment created any
        // other way fails here with a NullPointerException.
        AlertDetailsComponentHolder.forFragment(this, arguments!!.getParcelable(ALERT_DETAILS_MODE)!!)
            .inject(this)
    }

    /**
     * Unlike the other dialogs, this one is shown on the parent fragment manager rather than
     * childFragmentManager.
     */
    private fun showErrorDialog(@StringRes messageRes: Int) {
        SingleActionDialogFragment.newInstance(
            ERROR_DIALOG_TAG,
            getString(R.string.error),
            getString(messageRes),
            positiveButtonText = getString(R.string.ok)
        ).show(requireFragmentManager())
    }

    override fun showOffline() {
        SingleActionDialogFragment.newInstance(
            CONNECTION_ERROR_DIALOG_TAG,
            getString(R.string.error_no_internet_connection_title),
            getString(R.string.error_no_internet_connection_message),
            positiveButtonText = getString(R.string.ok)
        )
            .show(childFragmentManager)
    }

    override fun showConnectionError() = showErrorDialog(R.string.error_alert_service_connection_failed)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_alert_details, container, false)
    }


    override fun showProgress(show: Boolean) {
        alertProgress.changeVisibility(show)
        alertDetails.changeVisibility(!show, View.INVISIBLE)
    }

    override fun showMarketName(name: String) {
        alertName.text = name
    }

    override fun showStatus(label: String) {
        alertTimeView.text = label
    }

    override fun showLevel(level: String) {
        alertLevel.text = level
    }

    override fun showPriceLabel(priceSide: String) {
        alertPriceSide.text = priceSide
    }

    override fun showTime(time: String) {
        alertTime.text = time
    }

    override fun showNotFound() {
        showErrorDialog(R.string.alert_error_not_exists)
    }

    override fun showExpired() {
        SingleActionDialogFragment.newInstance(
            ALERT_EXPIRED_DIALOG_TAG,
            getString(R.string.alerts),
            getString(R.string.alert_expired),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    /**
     * Only asks for delete confirmation; the answer arrives in onConfirm
     * with DELETE_ALERT_DIALOG_TAG.
     */
    override fun showDeleteConfirmation() {
        DualActionDialogFragment.newInstance(
            DELETE_ALERT_DIALOG_TAG,
            getString(R.string.alert_delete_question_title),
            getString(R.string.alert_delete_question),
            positiveButtonText = getString(R.string.ok),
            negativeButtonText = getString(com.ig.android.core.base.R.string.cancel)
        )
            .show(childFragmentManager)
    }

    override fun showPeriod(displayPeriod: String) {
        alertDisplayPeriod.text = displayPeriod
    }

    override fun showMessage(message: String) {
        alertMessage.text = message
        // Nothing in this class hides messageView again, so it stays visible once any message has
        // been shown.
        messageView.changeVisibility(true)
    }


    override fun openDealTicket(data: DealTicketData) {
        // The sheet is dismissed before navigating to the deal ticket, whereas openEdit leaves it
        // open.
        dismiss()
        navigator.openDealTicket(activity!!, data)
    }


    override fun openEdit(alertDetailsModel: AlertDetailsModel) {
        activity!!.startActivity(EditAlertActivity.newIntent(activity!!, alertDetailsModel))
    }

    override fun setEditable(editable: Boolean) {
        editView.apply {
            // A non-editable edit control is dimmed to 40% opacity and also disabled, so it
            // neither looks nor acts clickable.
            alpha = if (editable) {
                1.0f
            } else {
                0.4f
            }
        }
        editView.isEnabled = editable

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: injection must come before attach, and attach comes before the click
        // bindings, so no click reaches an unattached presenter.
        injectDependencies()
        presenter.attach(this)
        bindClickListeners()
    }

    /**
     * Each subscription goes into disposables so onDestroyView can release it; clicks are
     * debounced before reaching the presenter.
     */
    private fun bindClickListeners() {
        with(closeDetails) {
            debouncedClicks().subscribe { presenter.dismiss() }.addTo(disposables)
        }

        with(marketView) {
            debouncedClicks().subscribe {
                presenter.onTradeClick()
            }.addTo(disposables)
        }

        with(deleteView) {
            // A delete click goes to onDeleteClicked; the confirmed deletion arrives separately as
            // onDeleteClick through onConfirm.
            debouncedClicks().subscribe { presenter.onDeleteClicked() }.addTo(disposables)
        }

        with(editView) {
            debouncedClicks().subscribe { presenter.onEditClick() }.addTo(disposables)
        }

    }

    override fun onConfirm(dialogTag: String, extras: Bundle) {
        // Tags not listed here, such as those of the error and offline dialogs, are ignored.
        when (dialogTag) {
            ALERT_EXPIRED_DIALOG_TAG -> presenter.onCancel()
            DELETE_ALERT_DIALOG_TAG -> presenter.onDeleteClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a recreated view can
        // add new click subscriptions to the same field.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // In the fragment lifecycle this runs after onViewCreated, so the presenter is already
        // injected here.
        presenter.showProgress()
    }

    override fun onStop() {
        super.onStop()
        presenter.hideProgress()
    }

    private val disposables = CompositeDisposable()

}

/**
 * These tags identify dialogs in onConfirm and must stay distinct from one another.
 */
private const val CONNECTION_ERROR_DIALOG_TAG = "no_internet"
private const val ERROR_DIALOG_TAG = "error"
private const val DELETE_ALERT_DIALOG_TAG = "deleteAlertDialog"
private const val ALERT_EXPIRED_DIALOG_TAG = "alertExpiredDialog"
