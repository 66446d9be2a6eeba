/*
 * Models each way of paying into a Singapore bank account as a sealed hierarchy, so a when over
 * the variants can be exhaustive. Each subclass passes its fixed title to the base constructor as
 * description and builds details from its own values. The two bank-detail options format their
 * fields into labelled lines. The two bill-payment options also implement StepByStepTransfer and
 * return their supplied instructions unchanged.
 */
package com.zenmeria.android.payments.singaporebank

sealed class SingaporeTransferOptions(val description: String) {

    /**
     * The full text shown for an option; the bill-payment variants leave description out of it.
     */
    abstract val details: String

    data class InternetTransfer(
        val bankInfo: BankInfo,
        val sgdAccountNumber: String
    ) : SingaporeTransferOptions("Internet Banking - FAST Payments only") {

        /**
         * Rebuilt on each access. description, a newline, "\nBank Details\n" and appendLine put a
         * blank line on each side of the header, e.g. "Internet Banking - FAST Payments
         * only\n\nBank Details\n\nBank Account Name: ...", with one field per line and no trailing
         * newline.
         */
        override val details: String
            get() {
                return StringBuilder()
                    .append(description)
                    .appendLine()
                    .append("\nBank Details\n")
                    .appendLine()
                    .append("Bank Account Name: ${bankInfo.accountName}")
                    .appendLine()
                    .append("Bank code: ${bankInfo.bankCode}")
                    .appendLine()
                    .append("Branch code: ${bankInfo.branchCode}")
                    .appendLine()
                    .append("Swift code: ${bankInfo.swiftCode}")
                    .appendLine()
                    .append("SGD account number: $sgdAccountNumber")
                    .toString()
            }
    }

    /**
     * As with every data class here, equality and copy cover only the constructor values, not the
     * inherited description.
     */
    data class TelegraphicTransfer(
        val bankInfo: BankInfo,
        val sgdAccountNumber: String,
        val usdAccountNumber: String,
        val audAccountNumber: String,
        val hkdAccountNumber: String,
        val eurAccountNumber: String,
        val gbpAccountNumber: String
    ) : SingaporeTransferOptions("Telegraphic Transfers") {

        /**
         * Uses the same header and bank lines as InternetTransfer, then an "Account Number"
         * heading and a hint, then six currency lines in the order SGD, USD, AUD, HKD, EUR, GBP.
         */
        override val details: String
            get() {
                return StringBuilder()
                    .append(description)
                    .appendLine()
                    .append("\nBank Details\n")
                    .appendLine()
                    .append("Bank Account Name: ${bankInfo.accountName}")
                    .appendLine()
                    .append("Bank code: ${bankInfo.bankCode}")
                    .appendLine()
                    .append("Branch code: ${bankInfo.branchCode}")
                    .appendLine()
                    .append("Swift code: ${bankInfo.swiftCode}")
                    .appendLine()
                    .append("\nAccount Number")
                    .appendLine()
                    .append("Select the account number related to the currency you are transferring.\n")
                    .appendLine()
                    .append("SGD account number: $sgdAccountNumber")
                    .appendLine()
                    .append("USD account number: $usdAccountNumber")
                    .appendLine()
                    .append("AUD account number: $audAccountNumber")
                    .appendLine()
                    .append("HKD account number: $hkdAccountNumber")
                    .appendLine()
                    .append("EUR account number: $eurAccountNumber")
                    .appendLine()
                    .append("GBP account number: $gbpAccountNumber")
                    .toString()
            }
    }

    data class PosbBillPaymentTransfer(
        override val stepByStep: String
    ) : SingaporeTransferOptions("DBS / POSB Bill Payment"), StepByStepTransfer {

        /**
         * The instructions already carry their own line breaks, so they are returned as they are.
         */
        override val details: String
            get() = stepByStep
    }

    data class StandardCharteredPaymentTransfer(
        override val stepByStep: String
    ) : SingaporeTransferOptions("Standard Chartered Bill Payment"), StepByStepTransfer {

        override val details: String
            get() = stepByStep
    }

}
