/*
 * Inserts dashes into bank detail input according to its field format, splitting the text into
 * fixed-size chunks counted from the start.
 */
package com.zenmeria.android.payments.bank.add.presentation

class BankDetailsFieldFormatter {

    /**
     * The when covers each format with no else branch, so adding a format means adding a case
     * here.
     */
    fun formatField(bankDetailsField: String, format: BankAccountFieldFormat): String? = when (format) {
        BankAccountFieldFormat.SORT_CODE -> groupByTwos(bankDetailsField)
        BankAccountFieldFormat.BSB -> groupByThrees(bankDetailsField)
        BankAccountFieldFormat.NZ_BSB -> dashAfterFirstTwo(bankDetailsField)
        BankAccountFieldFormat.NZ_ACCOUNT_NUMBER -> groupBySevens(bankDetailsField)
    }

    /**
     * Only one dash is inserted: "123456" becomes "12-3456".
     */
    private fun dashAfterFirstTwo(value: String): String = if (value.length > 2) {
        value.substring(0, 2) + "-" + value.substring(2)
    } else value

    /**
     * The recursion puts a dash after every full pair but never at the end: "123456" gives
     * "12-34-56", "12345" gives "12-34-5".
     */
    private fun groupByTwos(value: String): String = if (value.length > 2) {
        value.substring(0, 2) + "-" + groupByTwos(value.substring(2))
    } else value

    private fun groupByThrees(value: String): String = if (value.length > 3) {
        value.substring(0, 3) + "-" + groupByThrees(value.substring(3))
    } else value

    private fun groupBySevens(value: String): String = if (value.length > 7) {
        value.substring(0, 7) + "-" + groupBySevens(value.substring(7))
    } else value

    private companion object
}
