/*
 * Turns the current account info into the list of UK bank details a user can deposit to. On each
 * account info emission it finds the selected account by id and picks one of two fixed
 * per-currency bank lists from the account's product code. It then moves banks in the account's
 * currency to the front. Both lists are built fresh for every emission through createBankModel,
 * which fills in the fields all entries share, so no state is kept between emissions.
 */
package com.zenmeria.android.payments.bank.deposit.interactor

import com.zenmeria.android.payments.PaymentsAccountInfoProvider
import com.zenmeria.android.payments.bank.deposit.model.UkBankAccountModel
import com.zenmeria.android.payments.bank.deposit.model.UkBankModel
import io.reactivex.Observable
import javax.inject.Inject

class UkBankAccountInteractor @Inject constructor(
    private val accountInfoProvider: PaymentsAccountInfoProvider
) {

    /**
     * Product codes that select buildIndexBanks; any other code, including one not listed here,
     * falls back to buildMarketsBanks.
     */
    private val ukAccountTypes = listOf("MTFSB", "IGFSB")

    companion object

    /**
     * Every entry gets the same bank name, address and sort code description. Only the currency,
     * account number, account name, number description and, optionally, the sort code come from
     * the caller.
     */
    private fun createBankModel(
        bankCurrency: String,
        bankAccountNumber: String,
        bankAccountName: String,
        bankAccountNumberDescription: String,
        bankSortCode: String = "30-96-34"
    ) = UkBankModel(
        bankName = "Lloyds Bank",
        bankAddressDetails = "39 Threadneedle Street, London EC2R 8AU",
        bankSortCode = bankSortCode,
        bankCurrency = bankCurrency,
        bankAccountNumber = bankAccountNumber,
        bankAccountName = bankAccountName,
        bankAccountNumberDescription = bankAccountNumberDescription,
        bankSortCodeDescription = "LOYDGB2L"
    )

    /**
     * Eighteen currencies; GBP is the only entry that passes its own sort code, and the rest use
     * the default.
     */
    private fun buildMarketsBanks(): List<UkBankModel> = listOf(
        createBankModel(
            "GBP",
            "02360254",
            "Northbridge Capital Ltd",
            "GB98LOYD30000902360254",
            "30-00-09"
        ),
        createBankModel("USD", "11368109", "Northbridge Capital Ltd", "GB88LOYD30963411368109"),
        createBankModel("EUR", "86072139", "Northbridge Capital Ltd", "GB63LOYD30963486072139"),
        createBankModel("CHF", "24016164", "Northbridge Capital Ltd", "GB27LOYD30963424016164"),
        createBankModel("AUD", "40014270", "Northbridge Capital Ltd", "GB22LOYD30963440014270"),
        createBankModel("CAD", "22011297", "Northbridge Capital Ltd", "GB04LOYD30963422011297"),
        createBankModel("DKK", "31006639", "Northbridge Capital Ltd", "GB93LOYD30963431006639"),
        createBankModel("HKD", "49005037", "Northbridge Capital Ltd", "GB58LOYD30963449005037"),
        createBankModel("JPY", "35015373", "Northbridge Capital Ltd", "GB76LOYD30963435015373"),
        createBankModel("NZD", "52003720", "Northbridge Capital Ltd", "GB62LOYD30963452003720"),
        createBankModel("NOK", "30005035", "Northbridge Capital Ltd", "GB92LOYD30963430005035"),
        createBankModel("SGD", "48002859", "Northbridge Capital Ltd", "GB35LOYD30963448002859"),
        createBankModel("ZAR", "36003344", "Northbridge Capital Ltd", "GB53LOYD30963436003344"),
        createBankModel("SEK", "29008267", "Northbridge Capital Ltd", "GB81LOYD30963429008267"),
        createBankModel("CZK", "94001683", "Northbridge Capital Ltd", "GB96LOYD30963494001683"),
        createBankModel("HUF", "95001008", "Northbridge Capital Ltd", "GB35LOYD30963495001008"),
        createBankModel("PLN", "97002885", "Northbridge Capital Ltd", "GB84LOYD30963497002885"),
        createBankModel("RON", "43000386", "Northbridge Capital Ltd", "GB29LOYD30963443000386")
    )

    /**
     * Twelve currencies, the markets list minus NZD, NOK, CZK, HUF, PLN and RON; again only GBP
     * passes its own sort code.
     */
    private fun buildIndexBanks(): List<UkBankModel> = listOf(
        createBankModel(
            "GBP",
            "01870836",
            "Westfield Spread Ltd",
            "GB74LOYD30000901870836",
            "30-00-09"
        ),
        createBankModel("USD", "11306057", "Westfield Spread Ltd", "GB11LOYD30963411306057"),
        createBankModel("EUR", "86045514", "Westfield Spread Ltd", "GB71LOYD30963486045514"),
        createBankModel("CHF", "24014870", "Westfield Spread Ltd", "GB45LOYD30963424014870"),
        createBankModel("AUD", "40013169", "Westfield Spread Ltd", "GB67LOYD30963440013169"),
        createBankModel("CAD", "22010592", "Westfield Spread Ltd", "GB27LOYD30963422010592"),
        createBankModel("DKK", "31006027", "Westfield Spread Ltd", "GB30LOYD30963431006027"),
        createBankModel("HKD", "49004480", "Westfield Spread Ltd", "GB62LOYD30963449004480"),
        createBankModel("JPY", "35014180", "Westfield Spread Ltd", "GB83LOYD30963435014180"),
        createBankModel("SGD", "48002573", "Westfield Spread Ltd", "GB94LOYD30963448002573"),
        createBankModel("ZAR", "36002801", "Westfield Spread Ltd", "GB67LOYD30963436002801"),
        createBankModel("SEK", "29007201", "Westfield Spread Ltd", "GB54LOYD30963429007201")
    )

    /**
     * Each read builds a new chain over observeAccountInfo(). first{} throws
     * NoSuchElementException when no account matches accountId, and RxJava's map turns that into
     * an onError that ends the stream.
     */
    val observeBankAccounts: Observable<UkBankAccountModel>
        get() = accountInfoProvider
            .observeAccountInfo()
            .map { accountInfo ->
                val account = accountInfo.accounts.first { it.accountId == accountInfo.accountId }
                val bankModels =
                    if (ukAccountTypes.contains(account.productCode))
                        buildIndexBanks()
                    else
                        buildMarketsBanks()

                UkBankAccountModel(
                    accountName = account.accountName,
                    accountId = account.accountId,
                    // banks in the account's own currency come first
                    bankDetails = bankModels.sortedBy {
                        // sortedBy puts false before true and is stable, so matching currencies
                        // lead and the rest keep their list order. For example, a EUR account on
                        // the markets list gives EUR, GBP, USD, CHF and so on. A currency matching
                        // no entry leaves the order unchanged.
                        it.bankCurrency != accountInfo.currencyIsoCode
                    }
                )
            }
}
