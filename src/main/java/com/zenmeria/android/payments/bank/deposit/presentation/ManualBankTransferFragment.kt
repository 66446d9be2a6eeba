/*
 * Runs the manual bank transfer screen as the ManualBankTransferView that its presenter drives.
 * The fragment inflates its layout, injects the presenter from the activity's component, and
 * attaches it only after the view exists, so every call from the presenter reaches inflated
 * widgets. The presenter pushes account data in through the show methods. It reads user input
 * through currencySelections and sendEmailClicks, and hands the composed text back through
 * shareDetails, which opens an email chooser. The presenter is detached in onDestroyView, before
 * the widgets are released.
 */
package com.zenmeria.android.payments.bank.deposit.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.hasFragmentByTag
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.bank.deposit.model.UkBankModel
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import com.jakewharton.rxbinding2.widget.itemSelections
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_manual_bank_transfer.*
import javax.inject.Inject

class ManualBankTransferFragment : Fragment(), ManualBankTransferView {

    @Inject
    lateinit var presenter: ManualBankTransferPresenter

    override fun sendEmailClicks(): Observable<Unit> = sendEmailButton.debouncedClicks()

    private fun injectDependencies() {
        PaymentsLiveComponentHolder.from(activity!!).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_manual_bank_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before attach because presenter is lateinit, and reading it
        // uninitialized throws UninitializedPropertyAccessException.
        injectDependencies()
        presenter.attach(this)
        activity!!.setTitle(getString(R.string.manual_bank_transfer))
    }

    /**
     * Fills every detail row from one UkBankModel; the IBAN and Swift rows take the two
     * description fields, the same fields the presenter puts in the emailed text.
     */
    override fun showBankDetails(bankDetails: UkBankModel) {
        payeeName.content = bankDetails.bankAccountName
        sortCode.content = bankDetails.bankSortCode
        accountNumber.content = bankDetails.bankAccountNumber
        iban.content = bankDetails.bankAccountNumberDescription
        swiftCode.content = bankDetails.bankSortCodeDescription
        address.content = bankDetails.bankAddressDetails
    }

    override fun showCurrencies(currencies: List<String>) {
        // A new adapter replaces the previous one on each call, so spinner position i always
        // matches index i of the presenter's bankDetails list.
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, currencies)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        currenciesSpinner.adapter = adapter
    }

    override fun showTradingAccount(accountName: String, accountId: String) {
        tradingAccountName.text = accountName
        reference.content = accountId
    }

    /**
     * Positions equal to AdapterView.INVALID_POSITION are dropped, so the presenter only receives
     * indexes it can look up in bankDetails.
     */
    override fun currencySelections(): Observable<Int> =
        currenciesSpinner.itemSelections().filter(ValidPositionPredicate)

    override fun showError() {
        // Uses the child fragment manager, so the dialog belongs to this fragment rather than the
        // activity.
        SingleActionDialogFragment.newInstance(
            "error_dialog",
            title = getString(R.string.error),
            message = getString(R.string.error_submit_bank_account_details),
            positiveButtonText = getString(R.string.ok)
        ).show(childFragmentManager)
    }

    override fun onDestroyView() {
        // Detaching before super disposes the presenter's subscriptions while the widgets still
        // exist, so no late emission renders into a destroyed view.
        presenter.detach()
        super.onDestroyView()
    }

    override fun shareDetails(details: String) {
        // ACTION_SENDTO with a bare mailto URI resolves only to apps that handle the mailto
        // scheme, and the subject and body come from the extras.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.manual_bank_transfer))
            .putExtra(Intent.EXTRA_TEXT, details)
        startActivity(Intent.createChooser(intent, getString(R.string.deposit_funds_send_email)))
    }

    companion object {

        fun show(fragmentManager: FragmentManager, @IdRes holderId: Int) {
            // The tag check makes repeated calls a no-op while the fragment is present, and adding
            // to the back stack lets Back return to the previous screen.
            if (!fragmentManager.hasFragmentByTag("manual_bank_transfer_tag")) {
                fragmentManager.beginTransaction()
                    .replace(holderId, ManualBankTransferFragment(), "manual_bank_transfer_tag")
                    .addToBackStack(null)
                    .commit()
            }
        }
    }
}
