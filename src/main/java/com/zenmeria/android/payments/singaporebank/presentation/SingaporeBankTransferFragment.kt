/*
 * Shows the Singapore manual bank transfer screen: a spinner of transfer options, an HTML
 * disclaimer, one of three detail panels and a button that emails the chosen option's details. The
 * fragment holds no decisions of its own; it injects SingaporeBankTransferPresenter, attaches
 * itself once the view exists and detaches in onDestroyView. The presenter subscribes to
 * optionsSelections and shareDetailsClicks and calls the show methods back, so these streams live
 * only between onViewCreated and onDestroyView.
 */
package com.zenmeria.android.payments.singaporebank.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.fromHtmlCompat
import com.ig.android.core.base.hasFragmentByTag
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import com.zenmeria.android.payments.singaporebank.SingaporeTransferOptions
import com.jakewharton.rxbinding2.widget.itemSelections
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_manual_bank_transfer_sg.*
import kotlinx.android.synthetic.main.fragment_manual_bank_transfer_sg.view.*

class SingaporeBankTransferFragment : Fragment(), SingaporeBankTransferView {

    // Set by injectPresenter in onViewCreated; because the property is lateinit, reading it before
    // then throws.
    @Inject
    lateinit var presenter: SingaporeBankTransferPresenter

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_manual_bank_transfer_sg, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before attachView, and attachView needs the inflated layout
        // because the presenter at once renders the disclaimer and subscribes to widget events.
        injectPresenter()
        presenter.attachView(this)
        activity!!.title = getString(R.string.manual_bank_transfer)
    }

    override fun onDestroyView() {
        // Detaching before super disposes the presenter's subscriptions while the spinner and
        // button still exist, so no callback reaches views that are being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    // RxBinding's itemSelections also emits the current selection on subscribe; INVALID_POSITION
    // (-1, nothing selected, as with an empty adapter) is dropped so the presenter can index its
    // option list directly.
    override fun optionsSelections(): Observable<Int> = spinnerBankTrasferOptions
            .itemSelections()
            .filter { it != AdapterView.INVALID_POSITION }

    override fun shareDetailsClicks(): Observable<Unit> = sendEmailButton.debouncedClicks()

    // Each show method makes exactly one of the three panels visible and sets optionInfo to match,
    // so switching options never leaves two panels on screen.
    override fun showStepByStep(stepByStep: String) {
        standardOrBillPayment.changeVisibility(true)
        telegraphicTransfer.changeVisibility(false)
        internetBanking.changeVisibility(false)
        optionInfo.text = getString(R.string.credited_following_days)
        standardOrBillPayment.text = stepByStep
    }

    override fun showInternetTransfer(details: SingaporeTransferOptions.InternetTransfer) {
        standardOrBillPayment.changeVisibility(false)
        telegraphicTransfer.changeVisibility(false)
        internetBanking.changeVisibility(true)
        optionInfo.text = getString(R.string.credited_one_day)
        // Inside apply the receiver is the internetBanking view, so these synthetic ids are looked
        // up within that container.
        internetBanking.apply {
            accountName.content = details.bankInfo.accountName
            bankCode.content = details.bankInfo.bankCode
            branchCode.content = details.bankInfo.branchCode
            swiftCode.content = details.bankInfo.swiftCode
            accountNumber.content = details.sgdAccountNumber
        }
    }

    override fun showTelegraphicTransfer(details: SingaporeTransferOptions.TelegraphicTransfer) {
        standardOrBillPayment.changeVisibility(false)
        telegraphicTransfer.changeVisibility(true)
        internetBanking.changeVisibility(false)
        optionInfo.text = getString(R.string.for_international_transfer)
        accountName.content = details.bankInfo.accountName
        bankCode.content = details.bankInfo.bankCode
        branchCode.content = details.bankInfo.branchCode
        swiftCode.content = details.bankInfo.swiftCode
        accountNumberSgd.content = details.sgdAccountNumber
        accountNumberUsd.content = details.usdAccountNumber
        accountNumberAud.content = details.audAccountNumber
        accountNumberHkd.content = details.hkdAccountNumber
        accountNumberEur.content = details.eurAccountNumber
        accountNumberGbp.content = details.gbpAccountNumber
    }

    override fun showDisclaimer(text: String) {
        bankTransferDisclaimer.text = fromHtmlCompat(text)
    }

    // Adapter positions follow the list order, which the presenter relies on when it maps a
    // selected position back to its option.
    override fun showTransferOptions(transferOptions: List<String>) {
        spinnerBankTrasferOptions.apply {
            adapter = ArrayAdapter<String>(context!!, android.R.layout.simple_spinner_item, transferOptions)
                    .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        }
    }

    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the subject is the
    // screen title and the body is the details text as given.
    override fun shareDetailsByEmail(details: String) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.manual_bank_transfer))
                .putExtra(Intent.EXTRA_TEXT, details), getString(R.string.deposit_funds_send_email)))
    }

    private fun injectPresenter() = PaymentsLiveComponentHolder.from(activity!!).inject(this)

    companion object {
        // Adds the screen only when hasFragmentByTag finds nothing under its tag, so repeated
        // calls do not stack duplicates; replace swaps out whatever fills frameId and
        // addToBackStack lets Back return to it.
        fun addIfAbsent(fragmentManager: FragmentManager, @IdRes frameId: Int) {
            if (!fragmentManager.hasFragmentByTag("manual_bank_transfer_sg_tag")) {
                fragmentManager.beginTransaction()
                        .replace(frameId, SingaporeBankTransferFragment(), "manual_bank_transfer_sg_tag")
                        .addToBackStack(null)
                        .commit()
            }
        }
    }
}
