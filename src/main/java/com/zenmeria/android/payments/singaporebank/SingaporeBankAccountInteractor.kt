/*
 * Supplies a fixed set of Singapore payment options as an RxJava stream. Four options are built
 * once per instance from hard-coded bank details and instruction text. getTransferOptions then
 * wraps them in a list in display order. Nothing is fetched, and no state changes after
 * construction.
 */
package com.zenmeria.android.payments.singaporebank

import io.reactivex.Observable
import javax.inject.Inject

class SingaporeBankAccountInteractor @Inject constructor() {

    private val internetTransfer =
        SingaporeTransferOptions.InternetTransfer(
            BankInfo("Northwind Holdings", "9496", "001", "SCBLSG22XXX"),
            "01 - 0208 – 3886"
        )

    private val telegraphicTransfer =
        SingaporeTransferOptions.TelegraphicTransfer(
            BankInfo("Northwind Holdings", "9496", "001", "SCBLSG22XXX"),
            "01 - 0208 – 3886",
            "01 - 7013 - 6531",
            "01 - 7055 - 5909",
            "01 - 7055 - 5860",
            "01 - 7020 - 0078",
            "01 - 7068 - 7163"
        )

    private val posbBillPaymentTransfer = run {
        // Each step ends in \n and appendLine adds another, so a blank line separates the steps,
        // e.g. "1. Log into DBS / POSB iBanking\n\n2. Open ..."; the last step has no trailing
        // newline.
        val stepByStep = StringBuilder()
            .append("1. Log into DBS / POSB iBanking\n")
            .appendLine()
            .append("2. Open the Payment Services menu and select Bill Payment\n")
            .appendLine()
            .append("3. Select Northwind from the list\n")
            .appendLine()
            .append("4. Under Bill Reference enter your Northwind account number")
            .toString()

        SingaporeTransferOptions.PosbBillPaymentTransfer(stepByStep)
    }

    private val standardCharteredPaymentTransfer = run {
        val stepByStep = StringBuilder()
            .append("1. Log into Standard Chartered iBanking\n")
            .appendLine()
            .append("2. Select Payments & Transfers  > 3rd Party Funds Transfer > Bills Payment > Add a new bill payment payee\n")
            .appendLine()
            .append("3. Select Northwind from the list\n")
            .appendLine()
            .append("4. Under Bill Account Number enter your Northwind account number and Confirm\n")
            .appendLine()
            .append("5. Select Pay Another Bill and enter the payment details")
            .toString()

        SingaporeTransferOptions.StandardCharteredPaymentTransfer(stepByStep)
    }

    /**
     * Emits one list and then completes. Every call returns the same four instances, ordered
     * internet, Standard Chartered, DBS / POSB, telegraphic.
     */
    fun getTransferOptions(): Observable<List<SingaporeTransferOptions>> {
        return Observable.just(
            listOf(
                internetTransfer,
                standardCharteredPaymentTransfer,
                posbBillPaymentTransfer,
                telegraphicTransfer
            )
        )
    }
}
