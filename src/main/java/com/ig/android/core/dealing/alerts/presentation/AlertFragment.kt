/*
 * Shows a screen for creating a price alert on a market, or for editing one when an
 * AlertDetailsModel is passed in the arguments. After the view is built and its widgets are
 * injected, the fragment attaches the presenter with the host's epic and the chosen mode. From
 * then on the presenter drives the screen through the AlertView callbacks. It reads form input
 * from alertDataChanges and submitClicks, and it shows spinners, snackbars and dialogs through the
 * other overrides. Dialog confirmations come back through onConfirm keyed by tag, and the
 * presenter is disposed when the view goes away.
 */
package com.ig.android.core.dealing.alerts.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.SnackbarType
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.createLazy
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.showSnackBar
import com.ig.android.core.base.dialog.DualActionDialogFragment
import com.ig.android.core.base.dialog.Linking
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.model.AlertData
import com.ig.android.core.dealing.alerts.model.AlertDetailsModel
import com.ig.android.core.dealing.alerts.model.AlertLevelDirection
import com.ig.android.core.dealing.alerts.model.MarketPriceSide
import com.ig.android.core.dealing.deal.DealScreenDecorator
import com.ig.android.core.dealing.deal.EpicContainer
import com.ig.android.core.dealing.di.AlertInjector
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.navigation.DealingNavigator
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceBuySellButtons
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import io.reactivex.functions.Function4
import javax.inject.Inject

/**
 * The fragment must live in an activity that implements both DealingComponentContainer and
 * EpicContainer. Otherwise the casts in component and getEpic throw ClassCastException.
 */
class AlertFragment : PagerVisibilityAwareFragment(), AlertView,
    SingleActionDialogFragment.Listener, DualActionDialogFragment.Listener {

    /**
     * Built on first use from the host activity's alertInjector, so it needs an attached activity.
     * onCreate is its first caller.
     */
    private val component by createLazy<AlertInjector> {
        val activity = activity as DealingComponentContainer
        activity.alertInjector()
    }

    @Inject
    lateinit var decorator: DealScreenDecorator

    @Inject
    internal lateinit var presenter: AlertPresenter

    @Inject
    lateinit var navigator: DealingNavigator

    companion object {
        private const val ALERTS_DISABLED_DIALOG_TAG = "alerts_disabled_dialog"
        private const val ALERT_SUCCESS_DIALOG_TAG = "alert_success_dialog"
        private const val ALERT_ERROR_DIALOG_TAG = "alert_error_dialog"

        /**
         * Holds the edited alert as a Parcelable. When this entry is present it switches the
         * screen from create to edit mode.
         */
        private const val EDITED_ALERT_KEY = "edited_alert"

        fun newInstance(): AlertFragment {
            return AlertFragment()
        }

        /**
         * Copies any existing arguments, which fall back to an empty bundle for a new fragment,
         * and adds the alert under EDITED_ALERT_KEY.
         */
        fun newEditInstance(item: AlertDetailsModel): AlertFragment {
            val alertFragment = AlertFragment()
            val args = Bundle(alertFragment.arguments ?: Bundle.EMPTY)
            args.putParcelable(EDITED_ALERT_KEY, item)
            alertFragment.arguments = args
            return alertFragment
        }
    }

    private fun getEditedAlert(): AlertDetailsModel? {
        return arguments?.getParcelable(EDITED_ALERT_KEY)
    }

    /**
     * Returns EditAlertMode wrapping the stored alert when one was passed, otherwise
     * CreateAlertMode.
     */
    private fun getAlertMode(): AlertMode {
        return getEditedAlert()?.let { alert ->
            AlertMode.EditAlertMode(alert)
        } ?: AlertMode.CreateAlertMode
    }

    private fun getEpic() = (activity as EpicContainer).epic

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The decorator is available here only because onCreate has already run
        // injectDependencies.
        val rootView = inflater.inflate(R.layout.fragment_alert, container, false)
        decorator.decorate(rootView)

        component.apply {
            // Injects dependencies into both deal buttons, into the additionalInfo view inside
            // each one, and into the market rates view. All five are looked up by id inside
            // buySellButtons or the root.
            inject(rootView.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.buyButton))
            inject(rootView.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.sellButton))
            inject(rootView.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.buyButton).findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
            inject(rootView.findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.sellButton).findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
            inject(rootView.findViewById<MarketRatesView>(R.id.marketRates))
        }

        return rootView
    }

    // Injected before onCreateView, which decorates the view.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both deal buttons start disabled on this screen.
        requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.buyButton).isEnabled =
            false
        requireView().findViewById<EmphasisePriceBuySellButtons>(R.id.buySellButtons).findViewById<EmphasisePriceDealButton>(R.id.sellButton).isEnabled =
            false

        bindMessageHintOnFocus()
        // Attaching comes last, so the focus listener is bound and the deal buttons are disabled
        // before the presenter starts using the view.
        presenter.attach(this, getEpic(), getAlertMode())
    }

    private fun bindMessageHintOnFocus() {
        // The input layout hint reads alert_message while the field has focus and
        // alert_enter_message otherwise.
        requireView().findViewById<TextInputEditText>(R.id.messageText)
            .onFocusChangeListener = View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
            requireView().findViewById<TextInputLayout>(R.id.messageInputLayout).hint =
                getString(if (hasFocus) R.string.alert_message else R.string.alert_enter_message)
        }
    }

    /**
     * combineLatest emits nothing until all four sources have emitted once. After that, any change
     * re-emits an AlertData with the latest direction, price side, level text and message text.
     * The level stays a raw string here.
     */
    override fun alertDataChanges(): Observable<AlertData> {
        return Observable.combineLatest(
            requireView().findViewById<AlertLevelSwitch>(R.id.higherLowerSwitch).stateChanges,
            requireView().findViewById<PriceSideSwitch>(R.id.sellBuySwitch).stateChanges,
            requireView().findViewById<TextInputEditText>(R.id.alertValue).afterTextChanged(),
            requireView().findViewById<TextInputEditText>(R.id.messageText).afterTextChanged(),
            Function4 { direction: AlertLevelDirection, priceSide: MarketPriceSide, value: String, message: String ->
                AlertData(
                    direction = direction,
                    priceSide = priceSide,
                    marketLevel = value,
                    message = message
                )
            })
    }

    /**
     * Taps are passed through debouncedClicks before the presenter sees them.
     */
    override fun submitClicks(): Observable<Unit> =
        requireView().findViewById<MaterialButton>(R.id.submitAlert).debouncedClicks()

    /**
     * Tied to the pager's visibility, so the presenter is asked to show its progress dialog when
     * the page is shown and to hide it when the page is hidden.
     */
    override fun dispatchShown() {
        super.dispatchShown()
        presenter.showProgressDialog()
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.hideProgressDialog()
    }

    /**
     * Runs only the first time the page becomes visible, so creation tracking is not repeated on
     * later shows.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.trackAlertCreation()
    }

    override fun showProgressSpinner() {
        ProgressDialogFragment.show(
            childFragmentManager,
            R.string.alert_setting_alert_progress_message
        )
    }

    override fun hideProgressSpinner() {
        ProgressDialogFragment.dismiss(childFragmentManager)
    }

    override fun hideErrors() {
        activity?.hideKeyboard()
    }

    /**
     * Sets the button's activated state, not isEnabled, so the button's appearance follows this
     * flag.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.submitAlert).isActivated = enabled
    }

    /**
     * Adds an input filter to the level field using the decimal-places value from the presenter.
     */
    override fun setDecimalPlaces(displaySettings: Int) {
        requireView().findViewById<TextInputEditText>(R.id.alertValue)
            .addDecimalInputFilter(displaySettings)
    }

    override fun showAlertDetails(
        direction: AlertLevelDirection,
        priceSide: MarketPriceSide,
        marketLevel: String,
        message: String
    ) {
        // Writing into the switches and text fields can make their streams emit, so alertDataChanges
        // may report these prefilled values as an input change.
        requireView().findViewById<AlertLevelSwitch>(R.id.higherLowerSwitch).state = direction
        requireView().findViewById<PriceSideSwitch>(R.id.sellBuySwitch).state = priceSide
        requireView().findViewById<TextInputEditText>(R.id.alertValue).setText(marketLevel)
        requireView().findViewById<TextInputEditText>(R.id.messageText).setText(message)
    }

    /**
     * Uses view rather than requireView, so no snackbar is shown once the view is gone.
     */
    override fun showError(@StringRes resId: Int) {
        view?.showSnackBar(SnackbarType.VALIDATION_ERROR, getString(resId))
    }

    /**
     * Every single-action dialog is non-cancelable with one OK button, and the tag tells onConfirm
     * which dialog was confirmed.
     */
    private fun showDialog(title: String, message: String, tag: String) {
        SingleActionDialogFragment.newInstance(
            tag = tag,
            title = title,
            message = message,
            linking = Linking.WithoutLinkifying,
            isCancelable = false,
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    /**
     * Confirming the disabled-alerts dialog asks to enable notifications, and confirming success
     * asks for an app rating. Any other tag, including ALERT_ERROR_DIALOG_TAG, leads to no action.
     */
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        when (dialogTag) {
            ALERTS_DISABLED_DIALOG_TAG -> presenter.enableNotifications()
            ALERT_SUCCESS_DIALOG_TAG -> presenter.requestRateApp()
        }
    }

    override fun onRequestSuccess() {
        showDialog(
            title = getString(R.string.alert_set_confirm_title),
            message = getString(R.string.alert_set_confirm),
            tag = ALERT_SUCCESS_DIALOG_TAG
        )
    }

    /**
     * The request-error and no-network dialogs share ALERT_ERROR_DIALOG_TAG, so confirming either
     * one does nothing further.
     */
    override fun onRequestError() {
        showDialog(
            title = getString(R.string.error),
            message = getString(R.string.alert_error_setting_alert_message),
            tag = ALERT_ERROR_DIALOG_TAG
        )
    }

    /**
     * Only its positive button reaches onConfirm through ALERTS_DISABLED_DIALOG_TAG.
     */
    override fun showAlertsDisabled() {
        DualActionDialogFragment.newInstance(
            tag = ALERTS_DISABLED_DIALOG_TAG,
            title = getString(R.string.alerts_validation_enablepush_title),
            message = getString(R.string.alerts_validation_enablepush),
            linking = Linking.WithoutLinkifying,
            isCancelable = false,
            positiveButtonText = getString(R.string.ok),
            negativeButtonText = getString(R.string.alerts_not_now)
        ).show(childFragmentManager)
    }

    override fun showNoNetwork() {
        showDialog(
            title = getString(R.string.error_no_internet_connection_title),
            message = getString(R.string.error_no_internet_connection_message),
            tag = ALERT_ERROR_DIALOG_TAG
        )
    }

    /**
     * The presenter is disposed before super.onDestroyView, while the view and its streams still
     * exist.
     */
    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    /**
     * Injects the fragment's own fields through the lazily built component.
     */
    private fun injectDependencies() {
        component.inject(this)
    }

}
